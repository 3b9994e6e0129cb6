// Stands in for androidx.compose.runtime.MutableState (Compose runtime): a value holder whose value is read and written.
package androidx.compose.runtime

interface MutableState<T> {
    var value: T
}
