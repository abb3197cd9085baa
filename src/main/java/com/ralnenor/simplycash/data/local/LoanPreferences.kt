/*
 * Stores loan configurations as Gson JSON strings under two keys of one PreferenceStore:
 * APP_LOAN_PREFS holds the main copy and LOCAL_LOAN_PREFS a local set. Only the main copy is also
 * cached in the loanConfigurations field, which otherMasterId reads.
 */
package com.ralnenor.simplycash.data.local

import android.content.Context
import app.storage.PreferenceStore
import app.ui.ViewUtils
import com.google.gson.Gson
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations

class LoanPreferences(val context: Context,
                      val gson: Gson) {
    val APP_LOAN_PREFS            = "app_loan_pref"
    val LOCAL_LOAN_PREFS            = "local_loan_pref"
    val LOAN_DEFAULTS             = "loan_defaults_pref"
    private val TAG = "LoanPref"
    var _prefManager: PreferenceStore =
        PreferenceStore(context, LOAN_DEFAULTS)
    /**
     * Clear all data in the cache...
     */
    fun clear() {
        // Wipes the store but leaves the loanConfigurations field alone, so a value cached earlier
        // is still returned afterwards.
        _prefManager.clearAll()
    }

    var loanConfigurations: LoanConfigurations? = null

    /**
     * When the stored string is empty or fails to parse, the field keeps its last value, so the
     * result may be an earlier configuration or null.
     */
    fun getLoanConfigurationsData(): LoanConfigurations? {
        val temp =
            _prefManager.getString(APP_LOAN_PREFS, "")
        try {
            if (temp != null && ViewUtils.isNonEmpty(temp)) {
                loanConfigurations =
                    gson.fromJson(temp, LoanConfigurations::class.java)
            }
        } catch (ex: Exception){
            ex.message
        }
        return loanConfigurations
    }

    fun getLocalSavedLoanConfig(): LoanConfigurations? {
        val temp = _prefManager.getString(LOCAL_LOAN_PREFS, "")
        try {
            if (temp != null && ViewUtils.isNonEmpty(temp)) {
                return gson.fromJson(temp, LoanConfigurations::class.java)
            }
        } catch (ex: Exception) {
            ex.message
        }
        return null
    }

    /**
     * Loads the stored copy on first use; throws NullPointerException if none can be read or if
     * masterDataOtherId is null.
     */
    val otherMasterId: String
        get() {
            if (loanConfigurations == null) {
                getLoanConfigurationsData()
            }
            return loanConfigurations!!.masterDataOtherId!!
        }

    fun saveLoanConfigurations(data: LoanConfigurations) {
        _prefManager.putString(APP_LOAN_PREFS, gson
            .toJson(data))
    }

    fun saveLocalLoanSetData(data: LoanConfigurations) {
        _prefManager.putString(LOCAL_LOAN_PREFS, gson
            .toJson(data))
    }

    /**
     * Stores an empty string rather than removing the key.
     */
    fun clearLocalLoanSetData() {
        _prefManager.putString(LOCAL_LOAN_PREFS, "")
    }
}
