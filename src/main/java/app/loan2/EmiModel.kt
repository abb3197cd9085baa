/*
 * Pairs a month number with an amount as an immutable value with generated equality.
 */
package app.loan2

data class EmiModel(val month: Int, val amount: Double)
