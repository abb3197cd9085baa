/*
 * Adapts MessageScreenConfig's rows to an expandable list: each item is a group, and its children
 * list supplies that group's child rows. The row list is read once at construction, so a different
 * config needs a new adapter. Groups and children use platform single-text layouts and set only
 * the title in text1.
 */
package za

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * The navigation drawer's list: the config's rows as groups, an expandable row's children under it.
 */
class NavAdapter(
    private val activity: WeakReference<Activity>,
    config: MessageScreenConfig
) : BaseExpandableListAdapter() {

    private val groups: List<NavItem> = config.items

    /**
     * Unlike getGroup, returns null for a position outside the list instead of throwing.
     */
    fun findGroup(groupPosition: Int): NavItem? = groups.getOrNull(groupPosition)

    override fun getGroupCount(): Int = groups.size

    override fun getChildrenCount(groupPosition: Int): Int = groups[groupPosition].children.size

    override fun getGroup(groupPosition: Int): NavItem = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): NavItem =
        groups[groupPosition].children[childPosition]

    /**
     * Ids are row keys, not positions; for example, the FAQ row has id 10 wherever the flags place
     * it.
     */
    override fun getGroupId(groupPosition: Int): Long = groups[groupPosition].key.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        getChild(groupPosition, childPosition).key.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View = rowView(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition), convertView, parent)

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View = rowView(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition), convertView, parent)

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    private fun rowView(layout: Int, item: NavItem, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(activity.get() ?: parent.context).inflate(layout, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = item.title
        return view
    }
}
