/*
 * Shows a message screen whose only ways out are logging out or asking for help. onCreate takes
 * the text to display from the "message" extra, or a generic error when it is missing. It then
 * builds a non-cancelable yes/no logout dialog that the logout button and the back key both open.
 * Confirming logs out through the app instance and finishes this screen.
 */
package com.ralnenor.simplycash.screens.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import app.resources2.ViewIds
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity

class DeviceStatusActivity : BaseActivity() {
    /**
     * Default text, replaced in onCreate by the extra when one is supplied.
     */
    private var messageText="Something went wrong !,please try again"
    private lateinit var logOutAlertDialog: AlertDialog
    companion object DeviceStatusLauncher {
        val messageKey = "message"
        fun startWithMessage(context: Context,message:String) {
           val intent =  Intent(context, DeviceStatusActivity::class.java).apply {
                putExtra(messageKey, message)
            }
           context.startActivity(intent)
        }

        /**
         * Same as startWithMessage, kept as a second entry point.
         */
        fun start(context: Context, message: String) = startWithMessage(context, message)
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         setContentView(R.layout.activity_device_status)

        // Falls back to the generic text when either the extras bundle or the "message" key is
        // absent.
        messageText = if (intent.extras!=null)
            if (intent.extras?.getString(messageKey) != null) {
                intent.extras!!.getString(messageKey)!!
            }else{
                "Something went wrong !,please try again"
            }
        else
            "Something went wrong !,please try again"

        // On API 21 and above a light Material dialog theme without an action bar is used; older
        // devices get the default dialog theme.
        val builder: AlertDialog.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
        } else {
            AlertDialog.Builder(this)
        }
        // The dialog must exist before showLogOutDialog can run, since the field is lateinit; the
        // yes listener reads the field only on click, after this assignment has completed.
        logOutAlertDialog = builder.setTitle(getString(R.string.logout_dialog_title))
                .setPositiveButton(R.string.yes) { dialog, which ->
                    logOutAlertDialog.dismiss()
                    BaseApp.instance.logoutAndNavigate()
                    finish()
                }
                .setNegativeButton(R.string.no) { dialog, which -> }
                .setCancelable(false)
                .create()

         findViewById<AppCompatTextView>(ViewIds.appRejectedMessageTv).text = messageText
         findViewById<Button>(ViewIds.logoutBtn).setOnClickListener {
           showLogOutDialog()
         }
         findViewById<AppCompatTextView>(ViewIds.needHelptv).setOnClickListener {
          RaiseQueryActivity.start(this,"forDeviceIssue")
         }

    }

    fun showLogOutDialog() {
        // Checking isShowing avoids calling show again on repeated taps or back presses.
        if(!logOutAlertDialog.isShowing)
        logOutAlertDialog.show()
    }

    /**
     * Back never leaves the screen directly; it only opens the logout dialog, whose no button does
     * nothing further.
     */
    override fun onBackPressed() {
        showLogOutDialog()
    }


}
