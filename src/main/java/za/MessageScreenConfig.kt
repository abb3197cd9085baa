/*
 * Builds the navigation drawer's ordered row list once, at construction, from the menu flags and
 * the string resources of the given Context. Each row becomes an enabled NavItem keyed by one of
 * the companion constants. NavAdapter shows the rows in this order, and only the Help row carries
 * children (three of them).
 */
package za

import android.content.Context
import com.ralnenor.simplycash.R

/**
 * Which rows the navigation drawer shows. Each menu_ flag set to false leaves its rows out; the
 * rows with no flag of their own are always shown. menu_profile is the app-init status text
 * ("1" or "true" shows the row).
 */
class MessageScreenConfig(
    context: Context,
    val menu_applicationStatus: Boolean,
    val menu_home: Boolean,
    val menu_loanStatement: Boolean,
    val menu_profile: String,
    val menu_calculator: Boolean,
    val menu_disbursal: Boolean,
    val menu_documents: Boolean,
    val menu_contactDetails: Boolean,
    val menu_collectionDetails: Boolean,
    val menu_notifications: Boolean,
    val menu_referAndEarn: Boolean,
    val menu_testimonials: Boolean,
    val menu_logout: Boolean,
    val menu_Feedback: Boolean
) {

    /**
     * Set once in init and never rebuilt; the order of this list is the drawer order.
     */
    val items: List<NavItem>

    init {
        val rows = ArrayList<NavItem>()
        // A false flag drops the row entirely rather than adding it disabled, so every row added
        // here has isEnabled true.
        fun add(shown: Boolean, key: Int, title: String, children: List<NavItem> = emptyList()) {
            if (shown) rows.add(NavItem(key, title, true, children))
        }
        // menu_profile is text, compared ignoring case: "1", "true" or "TRUE" shows the row, while
        // "0" or "yes" does not.
        add(menu_profile == "1" || menu_profile.equals("true", true), MY_PROFILE, context.getString(R.string.nav_my_profile))
        add(menu_applicationStatus, ACTIVE_LOAN, context.getString(R.string.ActiveLoan))
        add(menu_documents, LOAN_DOCUMENTS, context.getString(R.string.nav_view_loan_doc))
        // The credit report row is gated by menu_loanStatement.
        add(menu_loanStatement, FREE_CREDIT_REPORT, context.getString(R.string.nav_credit_report))
        add(menu_referAndEarn, INVITE_FRIENDS, context.getString(R.string.nav_invite_friend))
        // menu_notifications gates two rows, newsletters and important notice, so setting it false
        // removes both.
        add(menu_notifications, NEWSLETTERS, context.getString(R.string.nav_newsletter))
        add(menu_notifications, IMPORTANT_NOTICE, context.getString(R.string.nav_important_notice))
        add(menu_collectionDetails, RAISE_QUERY, context.getString(R.string.RaiseQuery))
        // The only title not taken from string resources, so it does not follow the device
        // language.
        add(menu_Feedback, RATE_OUR_APP, "Rate our app")
        add(true, FAQ, context.getString(R.string.nav_faq))
        // The Help group is always shown. Its children use the keys HELP, HELP_ABOUT_US and
        // HELP_CONTACT_US, which differ from the top-level ABOUT_US and CONTACT_US, so a click
        // handler can tell a child from its top-level twin.
        add(true, EXPANDABLE_MENU, context.getString(R.string.nav_help), listOf(
            NavItem(HELP, context.getString(R.string.nav_help)),
            NavItem(HELP_ABOUT_US, context.getString(R.string.nav_about_us)),
            NavItem(HELP_CONTACT_US, context.getString(R.string.nav_contact_us))
        ))
        add(true, ABOUT_US, context.getString(R.string.nav_about_us))
        // The top-level Contact us row depends on menu_contactDetails, while its copy under Help
        // is always shown.
        add(menu_contactDetails, CONTACT_US, context.getString(R.string.nav_contact_us))
        add(true, TERMS_OF_USE, context.getString(R.string.nav_terms_of_use))
        add(true, PRIVACY_POLICY, context.getString(R.string.nav_privacy_policy))
        add(menu_logout, LOGOUT, context.getString(R.string.nav_log_out))
        items = rows
    }

    /**
     * Row keys; NavAdapter turns them into group and child ids with hasStableIds true, so they
     * should stay distinct.
     */
    companion object {
        const val MY_PROFILE = 1
        const val ACTIVE_LOAN = 2
        const val LOAN_DOCUMENTS = 3
        const val EXPANDABLE_MENU = 4
        const val SECOND_EXPANDABLE_MENU = 5
        const val INVITE_FRIENDS = 6
        const val RATE_OUR_APP = 7
        const val NEWSLETTERS = 8
        const val RAISE_QUERY = 9
        const val FAQ = 10
        const val FREE_CREDIT_REPORT = 11
        const val IMPORTANT_NOTICE = 12
        const val ABOUT_US = 13
        const val CONTACT_US = 14
        const val TERMS_OF_USE = 15
        const val PRIVACY_POLICY = 16
        const val LOGOUT = 17
        const val HELP = 18
        const val HELP_ABOUT_US = 19
        const val HELP_CONTACT_US = 20
    }
}
