/*
 * Backs the mailing-address map screen. When created, it injects its dependencies and inflates the
 * map layout. If the launching intent carries a TempAddressModel under the "AddressModel" extra,
 * it passes that model to setAddressModel. It also handles the permission result for
 * AUTOCOMPLETE_REQUEST_CODE by showing a toast that reports whether the permission was granted.
 * Injection runs before super.onCreate, so appPreferences is already set when it is read below;
 * reading a lateinit property before injection would throw.
 */
package com.ralnenor.simplycash.screens.editAddress.MailingAddress

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.screens.editAddress.TempAddressModel
import dagger.android.AndroidInjection
import java.util.Collections
import javax.inject.Inject
import app.injection.address.MailingAddressPresenter

class MailingAddressActivity : BaseActivity() {
    @JvmField
    @Inject
    var mapHelper: MailingAddressPresenter? = null

    companion object {
        /**
         * onRequestPermissionsResult matches only this code, so results for any other code produce
         * no toast.
         */
        val AUTOCOMPLETE_REQUEST_CODE = 1
    }

    private var masterDataItems: List<MasterDataItem> = Collections.emptyList()

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mailing_address_map)
        appPreferences.isEmployee

        if (intent != null && intent.extras != null && intent.hasExtra("AddressModel")) {
            // The checks above guarantee that extras is non-null. The second !! throws if the key
            // maps to null, and the cast throws if a different Parcelable type is stored under the
            // key.
            val addressModel =
                intent.extras!!.getParcelable<Parcelable>("AddressModel")!! as TempAddressModel
            setAddressModel(addressModel)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            AUTOCOMPLETE_REQUEST_CODE -> {
                // grantResults is empty when the request is cancelled, and that case shows
                // "Permission Denied". Only the first result is examined.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The granted toast also requires coarse location itself to be granted, so a
                    // grant of some other permission alone shows no toast at all.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            "android.permission.ACCESS_COARSE_LOCATION"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        Toast.makeText(
                            this,
                            "Permission Granted",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Permission Denied",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
        }
    }


    fun setAddressModel(addressModel: TempAddressModel) {

    }
}
