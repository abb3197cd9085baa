/*
 * Runs the splash-screen init request and reduces its response to a Boolean for the splash screen.
 * initialize maps the repository's LiveData through saveAppInitData, so preferences are written
 * and SDKs started only when a response is emitted to the mapped LiveData. saveAppInitData writes
 * each optional payload section only when it is non-null, and reports success from
 * response.isSuccess alone.
 */
package appinit

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.AppInitData

class AppInitViewModel(
    private val repo: RemoteRepository,
    private val loanPreferences: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : BaseViewModel(), SplashViewModel {

    /**
     * Media type passed as the accept header argument of the init request.
     */
    private val acceptHeader = "application/vnd.app.resource-v1.0+json"

    /**
     * Returns response.isSuccess even when the payload is null, so a successful response with no
     * body still counts as success while nothing is saved.
     */
    private fun saveAppInitData(response: DataResponse<AppInitData>): Boolean {
        val payload = response.payload
        if (response.isSuccess && payload != null) {
            //store app init prefs
            appPref.saveAppInitPrefs(payload)
            //init Appsflyer
            if (payload.appflyerSDKKey != null && payload.appflyerSDKKey!!.isNotEmpty()) {
                BaseApp.instance.initAppsFlyer(payload.appflyerSDKKey!!)
            }
            // The id must be present and the key non-empty; an empty id still passes this check.
            if (payload.hyperVergeSDK?.APPID != null && payload.hyperVergeSDK?.APPKEY?.isNotEmpty() == true) {
                BaseApp.instance.initHyperVerge(
                payload.hyperVergeSDK!!.APPID!!,
                payload.hyperVergeSDK!!.APPKEY!!
            )
            }
            // save product params
            if (payload.productParams != null && payload.productParams!!.loanConfigurations != null
            ) {
                loanPreferences.saveLoanConfigurations(payload.productParams!!.loanConfigurations!!)
            }

            // save tnc in apppref
            if (payload.tnc != null) {
                appPref.saveInitTncPrefs(payload.tnc!!)
            }

            //store the insurance dialog data
            if (payload.messages?.INSURANCE != null) {
                appPref.saveInsuranceDialogDataPrefs(payload.messages!!.INSURANCE!!)
            }


            if (payload.accountStatementDateRange != null
            ) {
                appPref.saveInitAccountDateRangePrefs(payload.accountStatementDateRange!!)
            }

            if (payload.pollIntervalSec != null
            ) {
                appPref.savePollIntervalPrefs(payload.pollIntervalSec!!)
            }

            // The whole messages object is stored here, after its insurance entry has already been
            // stored on its own above.
            if (payload.messages != null) {
                appPref.saveMessagesPrefs(payload.messages!!)
            }
        }

        return response.isSuccess
    }

    override fun initialize(): LiveData<Boolean> {
        // The mapping runs on each emission of the repository LiveData, so every response that
        // arrives repeats the saves and SDK calls.
        return Transformations.map(
            repo.getAppInitData(
                acceptHeader,
                "SplashScreen-App Init",
                locationPreferences.getLocationInString(),
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform
            )
        ) {
            saveAppInitData(it)
        }
    }

}
