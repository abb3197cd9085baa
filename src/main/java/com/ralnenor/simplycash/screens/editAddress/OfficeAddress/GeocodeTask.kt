/*
 * Runs a blocking HTTP geocoding request, reads street, postal code and sublocality names from the
 * first result, and writes them into the OfficeAddressActivity fields on the main thread. invoke
 * blocks on execute(), so it has to run off the main thread, and all UI work is posted through a
 * main-looper Handler. Success is applied after one second and failure at once. Parsing copies
 * each address component's types JSON text and long_name into two parallel lists, then scans those
 * lists to pick values. applyResult fills the area and street fields and then either starts a
 * pincode lookup or unlocks manual pincode entry.
 */
package com.ralnenor.simplycash.screens.editAddress.OfficeAddress

import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.ralnenor.simplycash.R

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import com.rengwuxian.materialedittext.MaterialEditText

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONArray
import org.json.JSONObject

/**
 * Executes the geocode network call and propagates the parsed result to the UI.
 */
internal class GeocodeTask(
    private val client: OkHttpClient,
    private val request: Request,
    private val activity: OfficeAddressActivity,
    private val addresssss: String,
) : () -> Unit {
    override fun invoke() {
        // use closes the response after the block ends, including when JSON parsing throws.
        client.newCall(request).execute().use { response ->
        if (response.isSuccessful) {
            // The body can be read only once, so its text goes straight into a JSONObject.
            val resBody = response.body!!
            val addressResponse = JSONObject(resBody.string())

            addressResponse.toString()

            var Results: JSONArray?
            var Address = JSONArray()
            // Unlike the opt calls below, getJSONArray throws when "results" is missing, and that
            // exception leaves invoke without any toast.
            Results = addressResponse.getJSONArray("results")
            var i = 0
            // These two lists run in parallel: entry k of each comes from the same address
            // component of the first, most specific result. Later results repeat its sublocality
            // names and would append them again.
            var typesArrayStr = ArrayList<String>()
            var longNameArrayStr = ArrayList<String>()
            // At most one result is read; an empty results array gives empty lists, so applyResult
            // falls back to addresssss and shows "Pin code not found".
            while (i < minOf(Results.length(), 1)) {
                val Address: String = Results.get(i).toString()
                val jsonObject = JSONObject(Address)
                val addressComponents: JSONArray = jsonObject.optJSONArray("address_components")
                val formattedAddress: String = jsonObject.optString("formatted_address")
                var j = 0
                while (j < addressComponents.length()) {
                    val addressContainer: String = addressComponents.get(j).toString()
                    val AddressComp = JSONObject(addressContainer)
                    val Types = AddressComp.optJSONArray("types")
                    val LongNAme = AddressComp.optString("long_name")
                    // The types array is stored as its JSON text, for example ["route"], so the
                    // checks below are substring matches on that text.
                    typesArrayStr.add(Types.toString())
                    longNameArrayStr.add(LongNAme.toString())
                    j++
                }
                i++
            }
            var areaLocalityString = ""
            var street = ""
            var pincode = ""
            var i2 = 0
            // Later matches overwrite pincode and street, while sublocality names are joined with
            // spaces in component order: level_2 "A" followed by level_1 "B" gives "A B".
            while (i2 < typesArrayStr.size) {
                // This test is outside the else-if chain, so every component is checked for a
                // postal code independently of the other types.
                if (typesArrayStr[i2].contains("postal_code")) {
                    pincode = longNameArrayStr[i2]
                }
                // route comes first in the chain, so a component tagged both route and sublocality
                // only sets street.
                if (typesArrayStr[i2].contains("route")) {
                    street = longNameArrayStr[i2]
                } else if (typesArrayStr[i2].contains("sublocality_level_1")) {
                    if (areaLocalityString.isEmpty()) {
                        areaLocalityString += longNameArrayStr[i2]
                    } else {
                        areaLocalityString += " " + longNameArrayStr[i2]
                    }
                } else if (typesArrayStr[i2].contains("sublocality_level_2")) {
                    if (areaLocalityString.isEmpty()) {
                        areaLocalityString += longNameArrayStr[i2]
                    } else {
                        areaLocalityString += " " + longNameArrayStr[i2]
                    }
                } else if (typesArrayStr[i2].contains("sublocality_level_3")) {
                    if (areaLocalityString.isEmpty()) {
                        areaLocalityString += longNameArrayStr[i2]
                    } else {
                        areaLocalityString += " " + longNameArrayStr[i2]
                    }
                }
                i2++
            }
            val mainHandler = Handler(Looper.getMainLooper())
            // applyResult runs on the main thread 1000 ms later, and the loading indicator stays
            // up until it calls dismissLoading.
            mainHandler.postDelayed({
                applyResult(
                    activity,
                    areaLocalityString,
                    addresssss,
                    street,
                    pincode
                )
            }, 1000)
        } else {
            val message = response.message
            // On an HTTP failure the status message is shown as a toast and every field is left
            // unchanged.
            Handler(Looper.getMainLooper()).post {
                activity.dismissLoading()
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
        }
    }

    private fun applyResult(
        activity: OfficeAddressActivity,
        areaLocalityString: String,
        addresssss: String,
        street: String,
        pincode: String,
    ) {
        // The area field is cleared first, then set to the sublocality string, or to addresssss
        // when no sublocality was found.
        activity.findViewById<MaterialAutoCompleteTextView>(R.id.autoCompleteEditText).setText("")
        if (areaLocalityString.isNotEmpty()) {
            activity.findViewById<MaterialAutoCompleteTextView>(R.id.autoCompleteEditText).setText(areaLocalityString)
        } else {
            activity.findViewById<MaterialAutoCompleteTextView>(R.id.autoCompleteEditText).setText(addresssss)
        }
        activity.findViewById<MaterialEditText>(R.id.houseNoEdt).requestFocus()
        activity.findViewById<MaterialEditText>(R.id.streetEdt).setText(street)
        // With a pincode, area "A B" and pincode "12345" give pinDropAddress "A B,12345", a lookup
        // starts, and autofill is turned off.
        if (pincode.isNotEmpty()) {
            activity.pinDropAddress = "$areaLocalityString,$pincode"
            activity.selectedPincode = pincode
            activity.triggerPincodeLookup(pincode)
            activity.autoFillEnabled = false
        } else {
            // Without a pincode, the user must type it: the pincode field is enabled while state
            // and city stay disabled.
            activity.autoFillEnabled = true
            activity.findViewById<MaterialEditText>(R.id.pincodeEdt).isEnabled = true
            activity.findViewById<MaterialEditText>(R.id.StateEdt).isEnabled = false
            activity.findViewById<MaterialEditText>(R.id.cityEdt).isEnabled = false
            val toast = Toast.makeText(activity, "Pin code not found", Toast.LENGTH_SHORT)
            toast.show()
        }
        // Both branches end here, so loading is dismissed whether or not a pincode was found.
        activity.dismissLoading()
    }
}
