package com.tapjoy.internal;

/**
 * The object that DefaultInstanceFactory makes on each call; no file reads a member of it, so it
 * holds none.
 */
public final class DefaultInstance {
}
