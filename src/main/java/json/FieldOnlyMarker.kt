package json

/**
 * 필드에만 적용되는 타입
 * */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldOnlyMarker
