/*
 * Collects an email address or phone number from one text field, works out which of the two it is,
 * and asks the injected EmployeeLookupRepository to look up the employee. A text-change
 * subscription mirrors the field into emailOrPhone, and each Go click overwrites it with the
 * lowercased text. A non-null lookup result stores that text in Constants.MOBILE_NUMBER, then
 * opens EntryActivity on its login fragment and finishes this screen. A null result shows an error
 * toast.
 */
package com.ralnenor.simplycash.screens.employeeLogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.widget.Toast
import androidx.lifecycle.Observer
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseFragmentActivity
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.screens.entry.EntryActivity
import app.employee.EmployeeLookupRepository
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_employee_login.*
import app.rx.text.TextChangeObservables
import app.ui.hideKeyboard
import app.ui.toIndianPhone

class EmployeeLoginActivity : BaseFragmentActivity() {

    companion object {
        fun start(from: Activity) {
            val intent = Intent(from, EmployeeLoginActivity::class.java)
            from.startActivity(intent)
        }

        fun launch(from: Activity) = start(from)
    }

    /**
     * Starts at 0, so the first back press always falls outside the two-second window.
     */
    private var lastBackPressTime: Long = 0
    var emailOrPhone = ""

    @Inject
    internal lateinit var viewModel : EmployeeLookupRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_employee_login)
        init()

    }

    private fun init() {
        empLoginEmailOrPhoneEt.showSoftInputOnFocus = true
        // Keeps emailOrPhone in step with every edit. Errors and completion are ignored.
        TextChangeObservables.textChanges(empLoginEmailOrPhoneEt).subscribe(object : rx.Subscriber<CharSequence>(){

            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onNext(t: CharSequence?) {
                emailOrPhone = t?.toString() ?: ""
            }

        })

        empLoginGoBt.setOnClickListener {
            validateAndSubmit()
        }

        empLoginEmailOrPhoneEt.error = null

    }

    private fun validateAndSubmit() {
        // Lowercasing changes the value sent for email lookups and the value later stored in
        // Constants.MOBILE_NUMBER.
        emailOrPhone = empLoginEmailOrPhoneEt.text.toString().toLowerCase()
        if (emailOrPhone.isEmpty()) {
            Toast.makeText(this, resources.getString(R.string.invalid_email_mobile_error), Toast.LENGTH_SHORT).show()
            empLoginEmailOrPhoneEt.error = resources.getString(R.string.invalid_email_mobile_error)
        } else if (!TextUtils.isEmpty(emailOrPhone) && Patterns.PHONE.matcher(emailOrPhone).matches() && emailOrPhone.length >= 10) {
            login(emailOrPhone.toIndianPhone(),"phone")
        } else if (!TextUtils.isEmpty(emailOrPhone) && Patterns.EMAIL_ADDRESS.matcher(emailOrPhone).matches()) {
            login(emailOrPhone,"email")
        } else {
            // This path only shows a toast. It does not set a field error the way the empty case
            // does.
            Toast.makeText(this, resources.getString(R.string.invalid_email_mobile_error), Toast.LENGTH_SHORT).show()
        }
    }

    private fun login(emailOrPhone: String, type:String) {
        empLoginEmailOrPhoneEt.hideKeyboard()
        showLoading()
        viewModel.getEmployeeLookup(emailOrPhone, type)
            .observe(this, Observer {
                dismissLoading()
                // A null result is treated as failure, and the screen stays open.
                if (it == null) {
                    Toast.makeText(
                        this,
                        getString(R.string.somethingWentWrongError),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // this.emailOrPhone is the lowercased raw field, not the parameter, which for
                    // phones is the toIndianPhone form.
                    Constants.MOBILE_NUMBER = this.emailOrPhone
                    EntryActivity.startWithLogin(this)
                    finish()
                }
            })
    }

    // Exits only on a second back press within two seconds.
    override fun onBackPressed() {
        // Example: a press at 10000 ms records 10000. A press at 11500 gives 12000 > 11500, so the
        // activity finishes. A press at 12500 instead shows the toast and restarts the window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finish()
        } else {
            Toast.makeText(this, getString(R.string.backpress_again_message), Toast.LENGTH_SHORT).show()
        }
        lastBackPressTime = System.currentTimeMillis()
    }
}
