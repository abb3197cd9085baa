/*
 * Shows the screen for a closed application, where the user can either start a new loan or log
 * out. The start() helper puts appId and applicantId into the Intent as Int extras, and onCreate
 * reads them back. onCreate builds a logout confirmation dialog and stores it in the lateinit
 * field. The back button opens that dialog instead of leaving the screen. Confirming the dialog
 * logs out through BaseApp and finishes the activity, and the new-loan button launches
 * LoanActivity and also finishes.
 */
package com.ralnenor.simplycash.screens.closed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.screens.loan.LoanActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity

class AppClosedActivity : AppCompatActivity() {

    /**
     * Built once in onCreate, so calling showLogOutDialog before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logOutAlertDialog: AlertDialog

    lateinit var appPreferences: AppPreferences



    private fun onLogOutConfirmed(dialog: DialogInterface, which: Int) {
        // Finishing after logoutAndNavigate keeps this closed-application screen from staying
        // behind the next one.
        BaseApp.instance.logoutAndNavigate()
        finish()
    }

    private fun onLogOutCancelled(dialog: DialogInterface, which: Int) {
        // Do Nothing
    }


    private fun onApplyNewLoanClicked(view: View) {
        LoanActivity.launch(this)
        finish()
    }

    /**
     * The isShowing guard means repeated back presses do not stack the same dialog a second time.
     */
    fun showLogOutDialog() {
        if (!logOutAlertDialog.isShowing) {
            logOutAlertDialog.show()
        }
    }

    /**
     * Back never closes the screen directly, so the only ways out are the logout dialog or the
     * new-loan button.
     */
    override fun onBackPressed() {
        showLogOutDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_closed)
        appPreferences = AppPreferences(this, Gson())

        // extras!! throws NullPointerException if the activity was not started with extras, so
        // launch it through start(). getInt returns 0 for a missing key.
        val appId = intent.extras!!.getInt(appIdKey)
        val applicantId = intent.extras!!.getInt(applicantIdKey)


        // API 21 and above use the framework Material light dialog theme; older versions use the
        // builder's default theme.
        val alertDialogBuilder: AlertDialog.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AlertDialog.Builder(
                    this,
                    android.R.style.Theme_Material_Light_Dialog_NoActionBar
                )
            } else {
                AlertDialog.Builder(this)
            }

        // setCancelable(false) means back presses and outside touches do not dismiss the dialog,
        // so only Yes or No close it.
        logOutAlertDialog = alertDialogBuilder
            .setTitle(getString(R.string.logout_dialog_title))
            .setPositiveButton(
                R.string.yes
            ) { dialog, which -> onLogOutConfirmed(dialog, which) }
            .setNegativeButton(
                R.string.no
            ) { dialog, which -> onLogOutCancelled(dialog, which) }
            .setCancelable(false)
            .create()


        findViewById<Button>(R.id.applyForNewLoanBt).setOnClickListener {
            onApplyNewLoanClicked(it)
        }
    }

    companion object {
        /**
         * start() and onCreate both read these keys, so they must stay equal for the extras to be
         * found.
         */
        var appIdKey = "appId"
        var applicantIdKey = "applicantId"
        fun start(context: Context, appId: Int, applicantId: Int) {
            val intent = Intent(context, AppClosedActivity::class.java)
            intent.putExtra(appIdKey, appId)
            intent.putExtra(applicantIdKey, applicantId)
            context.startActivity(intent)
        }
    }

}
