package com.privonor.android.mobile;

/** A way of signing in that a billing client is configured with. */
public interface IAuthentication {
}
