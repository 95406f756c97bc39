/*
 * Runtime-visible marker that is restricted to value parameters.
 */
package json

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ParameterMarker
