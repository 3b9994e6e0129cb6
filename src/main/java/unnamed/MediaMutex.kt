package unnamed

import kotlinx.coroutines.sync.Mutex

/** kotlinx.coroutines' Mutex as the shrinker named it: each member handed on to a real, unlocked Mutex. */
class MediaMutex : Mutex by Mutex()
