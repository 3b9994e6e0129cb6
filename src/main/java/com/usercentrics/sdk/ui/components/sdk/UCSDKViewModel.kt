/*
 * Empty interface with no members; implementers take on no obligations.
 */
package com.usercentrics.sdk.ui.components.sdk

internal interface UCSDKViewModel {

}
