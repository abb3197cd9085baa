package conversion

/**
 * A tenure held as a Double count of months (12.0) as a whole number of months (12).
 */
fun Double.inMonths(): Int = toInt()
