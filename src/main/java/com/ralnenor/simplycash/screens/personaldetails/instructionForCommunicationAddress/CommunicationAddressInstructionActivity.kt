/*
 * Shows an instruction screen before address editing. It takes an address model from the launching
 * intent, or builds an empty one, and opens the address editor with it. When the editor returns
 * the edited model, this screen passes it back to its own caller as RESULT_OK and closes.
 */
package com.ralnenor.simplycash.screens.personaldetails.instructionForCommunicationAddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.editAddress.EditAddressActivity
import com.ralnenor.simplycash.screens.editAddress.TempAddressModel
import app.resources2.ViewIds

class CommunicationAddressInstructionActivity : BaseActivity() {


    companion object {
    }


    /**
     * Set in onCreate before any click can use it, then replaced by the edited model in
     * onActivityResult.
     */
    lateinit var tempAddressModel: TempAddressModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Only handles the editor's reply, which carries the request code passed to
            // EditAddressActivity.start below. Cancelled results or other codes leave this screen
            // open.
            if (requestCode == 1202 && resultCode == Activity.RESULT_OK) {
                // The reply must carry AddressModel, because the !! throws if that extra is
                // missing.
                setAddressModel(data.extras?.getParcelable<TempAddressModel>("AddressModel")!!)
                this.tempAddressModel = data.extras?.getParcelable("AddressModel")!!
                val resultIntent = Intent()
                // The model goes back under the same AddressModel key it was read from, so the
                // caller reads it the same way as the input.
                resultIntent.putExtra("AddressModel", this.tempAddressModel)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    fun setAddressModel(model: TempAddressModel) {
        // No-op: the model is not stored here
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_communication_address_instruction)
        if (intent != null && intent.extras != null && intent.hasExtra("AddressModel")) {
            tempAddressModel = intent.extras?.getParcelable("AddressModel")!!
        } else {
            // Fallback model with a zero id and empty fields, so the editor always receives a
            // non-null model.
            tempAddressModel = TempAddressModel(0, "", "", "", "", "", "", "", "", "", "", "", "", "")
        }
        findViewById<AppCompatButton>(ViewIds.commAddInstNextBt).setOnClickListener {
            EditAddressActivity.start(this, tempAddressModel, 1202)
        }
        findViewById<ImageView>(ViewIds.crossImg).setOnClickListener {
            finish()
        }
    }
}
