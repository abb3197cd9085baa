/*
 * Confirmation screen shown after a bank name is added; its button closes it, and the back key is
 * ignored.
 */
package com.ralnenor.simplycash.screens.bank.BankVerificationNew.AddBankName

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ralnenor.simplycash.R
import kotlinx.android.synthetic.main.activity_new_bank_add_success.*

class NewBankAddSuccess : AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_bank_add_success)

        goToBankVeriNext.setOnClickListener {
            finish()
        }
    }

    // Has an empty body and no call to super, so pressing back leaves this screen open.
    override fun onBackPressed() {

    }

}
