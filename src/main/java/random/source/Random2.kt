/*
 * Declares an abstract integer source whose companion object Default is the shared instance.
 * Default forwards nextInt to the platform default generator and serializes through a proxy that
 * resolves back to Default.
 */
package random.source

import java.io.Serializable
import suppression.PlatformSupport

abstract class Random2 internal constructor() {
    abstract fun nextInt(): Int

    companion object Default : Random2(), Serializable {
        private val defaultImpl = PlatformSupport.defaultRandom()

        override fun nextInt(): Int = defaultImpl.nextInt()

        // Serialized through a proxy so that deserialization yields this same instance
        private fun writeReplace(): Any = SerializationProxy

        private object SerializationProxy : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = Default
        }
    }
}
