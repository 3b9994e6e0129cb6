/*
 * Carries an ApiErrorInfo as a Java field alongside the wrapped cause.
 */
package com.privonor.lib_login.util

import unnamed.ApiErrorInfo

class LoginApiException(@JvmField val error: ApiErrorInfo, e: Throwable) : Exception(e)
