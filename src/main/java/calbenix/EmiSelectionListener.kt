package calbenix

/**
 * Told the adapter position of the EMI option the user picked.
 */
interface EmiSelectionListener {

    fun onEmiSelected(position: Int)
}
