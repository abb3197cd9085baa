/*
 * Wraps each subclass screen in a shared navigation drawer shell with a toolbar toggle, social
 * links, a profile header, an expandable menu and a logout confirmation dialog. A subclass
 * supplies the menu config, title, optional logout repositories and its own finishing step through
 * the abstract members. The overridden setContentView builds the drawer around the subclass layout
 * and wires the menu, whose clicks go through handleNavigation to launch other screens. onCreate
 * runs inits, which creates appPrefs and the logout dialog, so anything reading those must run
 * after it. Callers push active-loan and insurance state in with setters; menu entries that need a
 * loan read it from there.
 */
package com.ralnenor.simplycash.baseNavigation

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.screens.activeLoan.ActiveLoanActivity
import com.ralnenor.simplycash.screens.activeLoan.EmptyLoanApplyActivity
import com.ralnenor.simplycash.screens.activeLoan.ViewLoanDocument.ViewLoanDocumentActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.help.ImportantNotice.ImportantNoticeActivity
import com.ralnenor.simplycash.screens.help.InviteFriends.InviteFriendActivity
import com.ralnenor.simplycash.screens.help.RateOurApp.RateOurAppActivity
import com.ralnenor.simplycash.screens.help.newsletters.NewsLetterActivity
import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity
import com.ralnenor.simplycash.screens.myProfile.MyProfileActivity
import com.ralnenor.simplycash.screens.web.FreeCreditReportActivity
import com.ralnenor.simplycash.screens.web.WebViewActivity
import com.moe.pushlibrary.MoEHelper
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference
import app.analytics2.UserRepositoryImpl
import app.session.ConsentViewModel
import activeloan.di.ActiveLoanRepository
import app.ui.gone
import app.ui.visible
import app.resources2.ViewIds
import za.MessageScreenConfig
import za.NavAdapter
import za.NavItem

abstract class BaseNavigationActivity : BaseActivity() {
    /**
     * The config returned here is handed to NavAdapter when setContentView wires the menu.
     */
    abstract fun getNavigationItems(): MessageScreenConfig
    /**
     * Called after most menu launches and at the end of the logout confirmation, so the subclass
     * decides how the current screen closes.
     */
    abstract fun finishActivity()
    /**
     * These three providers are tried in this order by logout(); the first one that is non-null,
     * together with a non-null getAppIdValue(), performs the server logout.
     */
    abstract fun getUserRepository(): UserRepositoryImpl?
    abstract fun getAuthRepository(): ActiveLoanRepository?
    abstract fun getSecondaryLogoutService(): ConsentViewModel?
    abstract fun getNavTitle(): String

    /**
     * Only checked for null in logout(): when it returns null, no server logout request is made,
     * though prefs are still cleared.
     */
    abstract fun getAppIdValue(): Int?

    private lateinit var drawerLayout: DrawerLayout
    /**
     * Registered as a drawer listener so the toolbar toggle follows drawer open and close events.
     */
    private lateinit var drawerToggle: ActionBarDrawerToggle
    /**
     * Created in inits(); the social link listeners read it only when tapped, so they depend on
     * onCreate having run first.
     */
    private lateinit var appPrefs: AppPreferences

    /**
     * Defaults mean no loan: until setActiveLoanState is called, the Active Loan and Loan
     * Documents entries open the empty apply screen.
     */
    private var hasActiveLoan = false
    private var activeLoanId = 0
    private lateinit var navAdapter: NavAdapter
    /**
     * Built once in inits() and reused; showLogoutDialog needs inits() to have run, or the
     * lateinit access throws.
     */
    private lateinit var logOutAlertDialog: AlertDialog
    /**
     * Set by showLogoutDialog and read by the positive button; only the value "LoanActivity"
     * triggers the extra exit tracking event.
     */
    private var logoutSource: String = ""
    /**
     * Passed unchanged to ActiveLoanActivity, ViewLoanDocumentActivity and
     * FreeCreditReportActivity.
     */
    private var activeLoanIndex: Int = -1
    /**
     * Passed to ViewLoanDocumentActivity; stays "0" unless setInsuranceApplicable is called.
     */
    private var isInsuranceApplicables = "0"

    @SuppressLint("WrongConstant")
    override fun setContentView(layoutResID: Int) {
        // The base layout becomes the real content view, and the subclass layout id is inflated as
        // a child of its frame, so every subclass ends up inside the drawer.
        super.setContentView(R.layout.activity_base_navigation_new)
        val frameLayout: FrameLayout = findViewById(R.id.base_nav_frame_ll)
        layoutInflater.inflate(layoutResID, frameLayout)
        drawerLayout = findViewById(R.id.base_nav_drawer_layout)
        // The toggle is bound to the toolbar inside the base layout, so it must be created after
        // super.setContentView has inflated that layout.
        drawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            findViewById<Toolbar>(ViewIds.base_nav_toolbar_main),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(drawerToggle)

        val menuButton: AppCompatImageView = findViewById(ViewIds.base_nav_menu_bt_iv)
        // Toggles the start-side drawer by hand, so the custom menu icon works without relying on
        // the toolbar's own home button.
        menuButton.setOnClickListener {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START)
            } else {
                drawerLayout.openDrawer(Gravity.START)
            }

        }
        findViewById<AppCompatImageView>(ViewIds.socialFBIv)
            .setOnClickListener {
                // A missing init prefs or link makes toString() yield the text "null", which is
                // parsed as the URI; openUrl then lets any launch failure pass silently.
                openUrl(appPrefs.getAppInitPrefs()?.webLink?.facebookUrl.toString())
            }
        findViewById<AppCompatImageView>(ViewIds.socialInstaIv)
            .setOnClickListener {
                openUrl(appPrefs.getAppInitPrefs()?.webLink?.instagramUrl.toString())
            }
        findViewById<AppCompatImageView>(ViewIds.socialTwiterIv)
            .setOnClickListener {
                openUrl(appPrefs.getAppInitPrefs()?.webLink?.twitterUrl.toString())
            }
        // Runs last, after the base layout exists, because setupNavigationMenu looks up views that
        // live in it.
        setupNavigationMenu(getNavigationItems())
    }

    private fun setupNavigationMenu(config: MessageScreenConfig) {
        navAdapter = NavAdapter(WeakReference(this), config)
        findViewById<ExpandableListView>(ViewIds.base_nav_exp_list).setAdapter(navAdapter)

        // Returning false leaves the click unconsumed, so the list still expands or collapses the
        // group after handleNavigation runs.
        findViewById<ExpandableListView>(ViewIds.base_nav_exp_list).setOnGroupClickListener { _, _,
                                                                                             groupPosition,
                                                                                             _ ->
            if (navAdapter.findGroup(groupPosition) !== null) {
                handleNavigation(navAdapter.getGroup(groupPosition), null)
            }
            false
        }

        findViewById<ExpandableListView>(ViewIds.base_nav_exp_list)
            .setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                val group: NavItem = navAdapter.getGroup(groupPosition)
                // Passing the child makes handleNavigation take its child branch, which checks the
                // child's enabled flag and key rather than the group's.
                handleNavigation(group, navAdapter.getChild(groupPosition, childPosition))
                false
            }

        findViewById<AppCompatTextView>(ViewIds.base_nav_title).text = getNavTitle()

        findViewById<AppCompatImageView>(ViewIds.base_nav_help_bt_iv).setOnClickListener {
            // The "baseNavigation" tag tells HelpActivity the launch came from this shell; the
            // child HELP entry passes an empty tag instead.
            HelpActivity.launch(this, "baseNavigation")
        }
    }

    fun openUrl(url: String) {
        // An ActivityNotFoundException, when no app can handle the URI, is caught and ignored, so
        // the tap does nothing.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(browserIntent)
        } catch (ex: ActivityNotFoundException) {
        }
    }

    /**
     * Example: setActiveLoanState(2, 1057, true) makes a tap on Active Loan launch
     * ActiveLoanActivity with index 2 and id 1057, and Loan Documents launch with index 2.
     */
    fun setActiveLoanState(activeLoanIndex: Int, activeLoanId: Int, hasActiveLoan: Boolean) {
        this.activeLoanIndex = activeLoanIndex
        this.activeLoanId = activeLoanId
        this.hasActiveLoan = hasActiveLoan
    }

    fun setInsuranceApplicable(isInsuranceApplicables: String) {
        this.isInsuranceApplicables = isInsuranceApplicables
    }

    private fun inits() {
        // Must come before the dialog and any listener that uses appPrefs; onCreate calls this
        // right after super.onCreate.
        appPrefs = AppPreferences(this, Gson())
        // From Lollipop on, the dialog uses the framework Material light theme without an action
        // bar; older versions use the default builder theme.
        val builder: AlertDialog.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(
                this,
                android.R.style.Theme_Material_Light_Dialog_NoActionBar
            )
        } else {
            AlertDialog.Builder(this)
        }
        // Not cancelable, so the user must pick yes or no; the no button only closes the dialog.
        logOutAlertDialog = builder.setTitle(getString(R.string.logout_dialog_title))
            .setPositiveButton(R.string.yes) { _, _ ->
                try {
                    if (logoutSource.equals("LoanActivity")) {
                        val appPrefs = AppPreferences(this, Gson())
                        trackEvent(
                            "Apply_Loan_Screen",
                            "16_APPLY_FOR_LOAN_EXITED_APP_16",
                            "User dropped from apply for loan screen"
                        )
                    }
                    MoEHelper.getInstance(baseContext).logoutUser()

                    // The !! throws when no user id is stored; the catch below then skips
                    // analytics, and the logout steps after it still run.
                    getUserRepository()?.sendUserAnalytics(
                        "AppLogout",
                        getAppPref1()?.getUser()?.authToken?.userId!!,
                        "Logout",
                        "LOGOUT",
                        "START",
                        null
                    )
                } catch (ex: NullPointerException) {
                }
                // Order matters: analytics first, then the server logout (which clears appPrefs),
                // then app-wide navigation, then the subclass finish.
                logout()
                BaseApp.instance.logoutAndNavigate()
                finishActivity()
            }
            .setNegativeButton(R.string.no) { _, _ ->
            }
            .setCancelable(false)
            .create()
    }

    fun logout() {
        // Only one branch runs, chosen by the first non-null provider in the order user, auth,
        // secondary; each branch also needs a non-null app id value.
        if (getUserRepository() != null && getAppIdValue() != null) {
            showLoading()
            // The user id is read here before appPrefs.clear() at the end of this method, since
            // the request starts synchronously.
            getUserRepository()?.logOut(appPrefs.getUser()?.authToken?.userId.toString())
                ?.observe(this) {
                    dismissLoading()
                    if (it == null) {
                        Toast.makeText(
                            this,
                            "During status update in ui map to completed :Something went wrong !,please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else Toast.makeText(
                        this,
                        "Logout Successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                }
        } else if (getAuthRepository() != null && getAppIdValue() != null) {
            // Unlike the other branches, the auth repository is only called when a non-empty user
            // id is stored; otherwise no request or loading indicator appears.
            if (appPrefs.getUser()?.authToken?.userId != null && appPrefs.getUser()?.authToken?.userId != "") {
                showLoading()
                getAuthRepository()?.logoutApp()
                    ?.observe(this) {
                        dismissLoading()
                        if (it == null) {
                            Toast.makeText(
                                this,
                                "During status update in ui map to completed :Something went wrong !,please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else Toast.makeText(
                            this,
                            "Logout Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
            }
        } else if (getSecondaryLogoutService() != null && getAppIdValue() != null) {
            showLoading()
            getSecondaryLogoutService()?.logoutApp()
                ?.observe(this) {
                    dismissLoading()
                    if (it == null) {
                        Toast.makeText(
                            this,
                            "During status update in ui map to completed :Something went wrong !,please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else Toast.makeText(
                        this,
                        "Logout Successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }
        // Runs right after a request is started, not when its result arrives, and runs even when
        // no branch matched.
        appPrefs.clear()
    }

    /**
     * A null child means a group row was tapped. Group actions that open profile or loan screens
     * finish the current screen, while help-type pages open on top of it; every enabled child
     * action finishes the screen, including the invalid-key case.
     */
    private fun handleNavigation(group: NavItem, child: NavItem?) {
        if (child == null) {
            // A disabled group does not navigate and only shows the no-active-loan debug message.
            if (group.isEnabled) {
                when (group.key) {
                    MessageScreenConfig.MY_PROFILE -> {
                        MyProfileActivity.launch(this)
                        finishActivity()
                    }
                    MessageScreenConfig.ACTIVE_LOAN -> {
                        if (hasActiveLoan) {
                            ActiveLoanActivity.launch(this, activeLoanIndex, activeLoanId)
                            finishActivity()
                        } else {
                            EmptyLoanApplyActivity.launch(this, "active")
                            finishActivity()
                        }
                    }
                    MessageScreenConfig.LOAN_DOCUMENTS -> {
                        if (hasActiveLoan) {
                            ViewLoanDocumentActivity.launch(this, activeLoanIndex, isInsuranceApplicables)
                            finishActivity()
                        }
                        else {
                            EmptyLoanApplyActivity.launch(this, "loandoc")
                            finishActivity()
                        }
                    }
                    // Expandable headers do nothing here; their expansion comes from the list
                    // itself because the click listener returns false.
                    MessageScreenConfig.EXPANDABLE_MENU,
                    MessageScreenConfig.SECOND_EXPANDABLE_MENU -> {

                    }
                    MessageScreenConfig.INVITE_FRIENDS -> {
                        InviteFriendActivity.launch(this)
                    }
                    MessageScreenConfig.RATE_OUR_APP -> {
                        RateOurAppActivity.launch(this, "false")
                    }
                    MessageScreenConfig.NEWSLETTERS -> {
                        NewsLetterActivity.launch(this)
                    }
                    MessageScreenConfig.RAISE_QUERY -> {
                        RaiseQueryActivity.launch(this, "")
                    }
                    MessageScreenConfig.FAQ -> {
                        WebViewActivity.startWithUrl(
                            this,
                            "",
                            getString(R.string.nav_faq)
                        )
                    }
                    MessageScreenConfig.FREE_CREDIT_REPORT -> {
                        FreeCreditReportActivity.launch(this, activeLoanIndex)
                    }
                    MessageScreenConfig.IMPORTANT_NOTICE -> {
                        ImportantNoticeActivity.launch(this)
                    }
                    MessageScreenConfig.ABOUT_US -> {
                        WebViewActivity.startWithUrl(
                            this,
                            "",
                            getString(R.string.nav_about_us)
                        )
                    }
                    MessageScreenConfig.CONTACT_US -> {
                        WebViewActivity.startWithUrl(
                            this,
                            "",
                            getString(R.string.nav_contact_us)
                        )
                    }
                    MessageScreenConfig.TERMS_OF_USE -> {
                        WebViewActivity.startWithUrl(
                            this,
                            "",
                            getString(R.string.nav_terms_of_use)
                        )
                    }
                    MessageScreenConfig.PRIVACY_POLICY -> {
                        WebViewActivity.startWithUrl(
                            this,
                            "",
                            getString(R.string.nav_privacy_policy)
                        )
                    }
                    MessageScreenConfig.LOGOUT -> {
                        // The -1 id is ignored by showLogoutDialog; the source string differs from
                        // "LoanActivity", so no exit tracking event is sent.
                        showLogoutDialog("BaseNavigationActivity", -1)
                    }
                    else -> {
                        debugToast("Invalid navigation request")
                    }
                }
            } else {
                debugToast(resources.getString(R.string.noactiveloanpresent))
            }
        } else {
            if (child.isEnabled) {
                when (child.key) {
                    MessageScreenConfig.HELP -> {
                        HelpActivity.launch(this, "")
                    }
                    MessageScreenConfig.HELP_ABOUT_US -> {
                        WebViewActivity.start(
                            this,
                            getString(R.string.nav_about_us)
                        )
                    }
                    MessageScreenConfig.HELP_CONTACT_US -> {
                        WebViewActivity.start(
                            this,
                            getString(R.string.nav_contact_us)
                        )
                    }
                    else -> {
                        debugToast(getString(R.string.invalidNavigationRequest))
                    }
                }
                // Reached for any enabled child key, so even an unknown key finishes the current
                // screen after the debug toast.
                finishActivity()
            } else {
                debugToast("No active loan present")
            }
        }
    }

    fun setHelpButtonVisible(value: Boolean) {
        if (value)
            findViewById<AppCompatImageView>(ViewIds.base_nav_help_bt_iv).visible()
        else
            findViewById<AppCompatImageView>(ViewIds.base_nav_help_bt_iv).gone()
    }

    fun setNavTitle(title: String) {
        findViewById<AppCompatTextView>(ViewIds.base_nav_title).text = title
    }

    fun updateProfileHeader(profilePicUrl: String, userName: String) {

        // Glide shows the avatar placeholder while the remote image loads; an empty URL sets the
        // avatar drawable directly.
        if (profilePicUrl.isNotEmpty()) {
            Glide
                .with(this)
                .load(profilePicUrl)
                .apply(
                    RequestOptions().placeholder(R.drawable.ic_avatar)
                )
                .into(findViewById<CircleImageView>(ViewIds.profilePicNav))


        } else {
            findViewById<CircleImageView>(ViewIds.profilePicNav).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_avatar,
                    null
                )
            )
        }

        // An empty name falls back to the fixed "Hello user !" greeting.
        if (userName.isNotEmpty()) {
            findViewById<AppCompatTextView>(ViewIds.userNameNav).text = userName
        } else findViewById<AppCompatTextView>(ViewIds.userNameNav).text = "Hello user !"
    }

    fun showLogoutDialog(source: String, id: Int) {
        // Guards against stacking a second show call while the dialog is already open; in that
        // case the stored source is not replaced.
        if (!logOutAlertDialog.isShowing) {
            logoutSource = source
            logOutAlertDialog.show()
        }
    }

    //Actions on Create
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first, then inits(), so appPrefs and the logout dialog exist before
        // any tap handler can use them.
        inits()
    }
}
