/*
 * Offers overridable hooks: one returns a thread-local Random2 source, and the other attaches a
 * suppressed exception to a cause by calling Throwable.addSuppressed through reflection.
 */
package suppression

import random.source.Random2
import random.source.ThreadLocalRandomSource

open class SuppressionHelper
{
    open fun createStrategy():
            Random2 =
        ThreadLocalRandomSource()


    open fun addSuppressed( cause:
                                      Throwable,
                                  exception: Throwable ) {
        // If the lookup found no such method, the call is skipped and nothing happens.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }


    // The reflective lookups run once, when this object is first touched.
    private object ThrowableMethods
    {
        @JvmField
        val addSuppressedMethod =
            Throwable::class.java.methods.firstOrNull {
                // Checking the last parameter type picks the overload that takes a Throwable.
                it.name == "addSuppressed" &&
                        it.parameterTypes.lastOrNull() == Throwable::class.java
            }

        @JvmField
        val getSuppressedMethod =
            Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }
}
