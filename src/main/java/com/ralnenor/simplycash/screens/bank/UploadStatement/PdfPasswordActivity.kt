/*
 * Collects the password for a PDF statement on a title-less screen that is excluded from
 * screenshots, and hands it back to the caller as the activity result. The caller opens it through
 * start with a request code. The Next button stays disabled until the field has text. Next returns
 * the trimmed text under the "password" extra with RESULT_OK. Cancel and Back only finish, so the
 * caller gets RESULT_CANCELED. The eye icon switches the field between masked and plain text.
 */
package com.ralnenor.simplycash.screens.bank.UploadStatement

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralnenor.simplycash.R
import com.rengwuxian.materialedittext.MaterialEditText

class PdfPasswordActivity : AppCompatActivity() {
    /**
     * Records whether the field shows plain text. togglePasswordVisibility flips it together with
     * the icon and the transformation method, so the three stay in step.
     */
    private var passwordVisible: Boolean = false

    companion object PdfPasswordLauncher {
        /**
         * The password comes back in the caller's onActivityResult, matched by this requestCode.
         */
        fun start(activity: Activity, requestCode: Int) {
            val starterIntent = Intent(activity, PdfPasswordActivity::class.java)
            activity.startActivityForResult(starterIntent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws, so this
        // order is required.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_pdf_password)
        // Keep the password screen out of screenshots and recents
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        init()
    }

    override fun onBackPressed() {
        // Finishes without setResult, so the caller receives RESULT_CANCELED and no intent data.
        finish()
    }

    private fun init() {
        findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener { view ->
            handleCancelClick(view)
        }
        findViewById<AppCompatImageView>(R.id.showhidePass).setOnClickListener { view ->
            togglePasswordVisibility(view)
        }
        findViewById<AppCompatTextView>(R.id.pdfPasswordNextBt).setOnClickListener { view ->
            handleNextClick(view)
        }
        findViewById<MaterialEditText>(R.id.pdfPasswordEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The button state follows the text: any character enables Next and colours it
                // blue, and clearing the field disables it and turns it grey.
                if (editable!!.isNotEmpty()) {
                    findViewById<AppCompatTextView>(R.id.pdfPasswordNextBt).isEnabled = true
                    findViewById<TextView>(R.id.pdfPasswordNextBt).setTextColor(resources.getColor(R.color.text_blue))
                } else {
                    findViewById<AppCompatTextView>(R.id.pdfPasswordNextBt).isEnabled = false
                    findViewById<TextView>(R.id.pdfPasswordNextBt).setTextColor(resources.getColor(R.color.ashGrey))
                }
            }

        })
    }

    private fun handleCancelClick(view: View) {
        // Goes through the onBackPressed override above, so Cancel and Back behave the same.
        onBackPressed()
    }

    private fun togglePasswordVisibility(view: View) {
        if (!passwordVisible) {
            findViewById<AppCompatImageView>(R.id.showhidePass).setImageDrawable(resources.getDrawable(R.drawable.ic_open_eye))
            // Changing the transformation method can move the cursor, so the selection is put back
            // at the end of the text below.
            findViewById<MaterialEditText>(R.id.pdfPasswordEt).transformationMethod = HideReturnsTransformationMethod.getInstance()
            passwordVisible = true
            findViewById<MaterialEditText>(R.id.pdfPasswordEt).setSelection(findViewById<MaterialEditText>(R.id.pdfPasswordEt).length())
        } else {
            findViewById<MaterialEditText>(R.id.pdfPasswordEt).transformationMethod = PasswordTransformationMethod.getInstance()
            passwordVisible = false
            findViewById<AppCompatImageView>(R.id.showhidePass).setImageDrawable(resources.getDrawable(R.drawable.ic_closed_eye))
            findViewById<MaterialEditText>(R.id.pdfPasswordEt).setSelection(findViewById<MaterialEditText>(R.id.pdfPasswordEt).length())
        }
    }

    private fun handleNextClick(view: View) {
        val passwordEt = findViewById<MaterialEditText>(R.id.pdfPasswordEt)
        // The emptiness check runs on the raw text, and trimming happens only when the extra is
        // written.
        if (passwordEt.text != null && passwordEt.text!!.isNotEmpty()) {
            val intent = Intent()
            // The caller must read the result under this exact "password" key.
            intent.putExtra("password", passwordEt.text.toString().trim())
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            Toast.makeText(this, "Enter Password to proceed", Toast.LENGTH_SHORT).show()
        }
    }
}
