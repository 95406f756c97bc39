package json

/**
 * Put on an enum type: EnumTypeAdapter then writes each constant's SerializedName value as a JSON
 * number instead of a string.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class NumericValue
