/*
 * Pairs a flag name with its boolean value as an immutable value.
 */
package app.feature.flags

data class GateKeeper(
  val name: String,
  val value: Boolean
)
