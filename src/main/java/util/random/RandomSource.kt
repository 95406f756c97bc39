package util.random

import java.io.Serializable
import platform.implementations

abstract class RandomSource {

    /**
     * Returns a uniformly distributed pseudo-random [Int] number.
     */
    abstract fun nextInt(): Int

    /**
     * The default platform random number generator.
     */
    companion object Default : RandomSource(), Serializable {
        /**
         * Chosen once when Default is initialised; every nextInt call delegates to it.
         */
        private val defaultSource: RandomSource = implementations.defaultRandom()

        override fun nextInt(): Int =
            defaultSource.nextInt()

        // Serialized through a proxy so that deserialization yields the shared instance.
        private fun writeReplace(): Any = SerializationProxy

        object SerializationProxy : Serializable {
            /**
             * Fixed id keeps previously serialized streams matching this proxy after class
             * changes.
             */
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = Default
        }
    }
}
