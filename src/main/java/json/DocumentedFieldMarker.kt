/*
 * Runtime-visible field marker that also appears in generated API docs.
 */
package json

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class DocumentedFieldMarker
