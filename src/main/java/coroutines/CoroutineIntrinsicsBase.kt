@file:JvmName("IntrinsicsKt")
@file:JvmMultifileClass

package coroutines

/**
 * Returns the marker that a suspended call returns instead of a value.
 */
fun getSuspendedMarker(): Any {
    return CoroutineSingletons.COROUTINE_SUSPENDED
}
