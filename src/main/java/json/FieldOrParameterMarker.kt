/*
 * Runtime-visible marker that may annotate fields and value parameters only.
 */
package json

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class FieldOrParameterMarker
