package unnamed

import java.io.Serializable

/**
 * Kotlin's Pair as the shrinker merged it: two values, compared and printed as kotlin.Pair does;
 * Java callers read the fields first and second.
 */
data class KeyValuePair<out A, out B>(@JvmField val first: A, @JvmField val second: B) : Serializable {
    override fun toString(): String = kotlin.Pair(first, second).toString()
}
