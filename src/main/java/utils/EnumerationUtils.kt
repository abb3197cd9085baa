package utils

/**
 * Copies a collection into a new list of its own, in the collection's order.
 */
object EnumerationUtils {

    @JvmStatic
    fun <T> toList(items: Collection<T>): List<T> = ArrayList(items)
}
