package utils

/**
 * Amounts as whole rupees for event values.
 */
object AmountConverter {

    /**
     * The whole-rupee part of [amount] (the paise are dropped, not rounded).
     */
    @JvmStatic
    fun toInt(amount: Double): Int = amount.toInt()
}
