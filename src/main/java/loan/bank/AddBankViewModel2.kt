/*
 * Adds a user-entered bank name to a bank master list through LoanRepository. The view model
 * builds a JSON body with session, device and location values from the preferences, and turns the
 * repository's LiveData response into one display string. It extends LoanProcessViewModel and
 * serves as the AddBankViewModel.
 */
package loan.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONObject

internal class AddBankViewModel2(
    repo: RemoteRepository,
    loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences,
    userPreferences: UserPreferences) :
    LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref),
    AddBankViewModel{

    /**
     * The constructor arguments are kept again as private fields so that addBankName can reach
     * them directly.
     */
    private val remoteRepository: RemoteRepository = repo
    private val loanRepository: LoanRepository = loanRepository
    private val appPreferences: AppPreferences = appPref
    private val locationPreferences: LocationPreferences = locationPreferences
    /**
     * This vendor media type is sent as the content type of the add-bank request.
     */
    private val contentType: String = "application/vnd.app.resource-v1.0+json"

    /**
     * Each call sends one new request, and the result is a LiveData of either the returned payload
     * or an error text.
     */
    override fun addBankName(
        bankName: String
    ): LiveData<String> {
        val jsonBody = JSONObject()
        jsonBody.put("masterId", "karzaBank")
        // With an empty name the body holds only "masterId", and no "value" key is sent.
        if (bankName.isNotEmpty())
            jsonBody.put("value", bankName)
        jsonBody.toString()

        return Transformations.map(loanRepository.addBankToMaster(
            contentType,
            "addNewBankToMaster",
            locationPreferences.locationInString,
            appPreferences.sessionToken,
            appPreferences.deviceId,
            appPreferences.wlhAppId,
            appPreferences.platform,
            jsonBody
        )) {
            // On success with a payload, the payload is cast to String and fails if it is another
            // type. Otherwise the server's error text is used, or the fixed retry message when
            // that text is empty. For example, a failed response with an empty errorString yields
            // the fixed message.
            if (it.isSuccess && it.payload!=null){
                it.payload as String
            }else{
                if (it.errorString.isNotEmpty()){
                    it.errorString
                }else{
                    "Something went wrong !,please try again"
                }
            }
        }

    }

    companion object {

    }
}
