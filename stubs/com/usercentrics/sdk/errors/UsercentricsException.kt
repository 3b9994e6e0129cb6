// Stands in for the Usercentrics SDK's com.usercentrics.sdk.errors.UsercentricsException: an
// exception with a message and an optional cause, as its callers build it.
package com.usercentrics.sdk.errors

public open class UsercentricsException(message: String, cause: Throwable?) : Exception(message, cause)
