package com.tapjoy.internal;

/**
 * The object that InstanceFactory makes on each call; no file reads a member of it, so it holds
 * none.
 */
public final class LazyInstance {
}
