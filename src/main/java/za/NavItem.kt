package za

/**
 * One row of the navigation drawer: a group, or a child of an expandable group.
 */
data class NavItem(
    val key: Int,
    val title: String,
    val isEnabled: Boolean = true,
    val children: List<NavItem> = emptyList()
)
