/*
 * Serves the Torvolin KYC flow by turning repository calls into LiveData of a single message
 * string. Each public method reads request headers from the injected preferences (location,
 * session token, device id, app id, platform) at call time. It passes them, with a fixed content
 * type and a caller label, to LoanRepository and maps the resulting DataResponse through a parse
 * helper. Every helper returns the payload string on success, else the server error text, else a
 * fixed fallback message, so observers get one string for both outcomes. The methods share no
 * mutable state and can be called in any order.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONArray
import org.json.JSONObject

public class TorvolinKycViewModel(
  private val repo: RemoteRepository,
  private val loanRepository: LoanRepository,
  loanPref: LoanPreferences,
  private val appPref: AppPreferences,
  private val locationPreferences: LocationPreferences,
  userPreferences: UserPreferences
) : LoanProcessViewModel(
  loanRepository,
  repo,
  locationPreferences,
  appPref
), TorvolinKYCViewModelBase {

  companion object {

    /**
     * Versioned media type, sent as the first argument of every repository call in this class.
     */
    private val contentType: String =
      "application/vnd.app.resource-v1.0+json"

    /**
     * Success requires a non-null payload, and a payload that is not a String throws
     * ClassCastException. A failure with an empty errorString falls through to the fallback text.
     */
    private fun parseTorvoLinUrlResponse(response: DataResponse<*>): String? {
      return if (response.isSuccess && response.payload != null) {
        response.payload as String
      } else if (response.errorString.isNotEmpty()) {
        response.errorString
      } else {
        "Something went wrong !,please try again"

      }
    }


  }

  override fun markTorvolinStepComplete(
    appId: Int,
    applicantId: Int,
    completedUiMapId: Int,
    inProgressUiMapId: Int
  ): LiveData<String> {
    // Body shape: {"id": appId, "uiMap": [{"id": completedUiMapId, "status": "Completed"}, {"id": inProgressUiMapId,
    // "status": "In-Progress"}], "applicant": [{"id": applicantId}]}. With completedUiMapId 2 and inProgressUiMapId 3, step
    // 2 is marked Completed and step 3 In-Progress in one request.
    val body = JSONObject()
    val applicant = JSONObject()
    body.put("id", appId)
    applicant.put("id", applicantId)
    val uiListArray = JSONArray()
    val uiObject = JSONObject()
    uiObject.put("id", completedUiMapId)
    uiObject.put("status", "Completed")
    uiListArray.put(uiObject)
    val uiObject1 = JSONObject()
    uiObject1.put("id", inProgressUiMapId)
    uiObject1.put("status", "In-Progress")
    uiListArray.put(uiObject1)
    body.put("uiMap", uiListArray)
    val applicantArray = JSONArray()
    applicantArray.put(applicant)
    body.put("applicant", applicantArray)
    // Transformations.map re-emits each DataResponse from the update call as its parsed string
    // while the result is observed. The second argument is a fixed label for this request.
    return Transformations.map(
      loanRepository.updateLoanApplication(
        contentType, "InitTorvolinKYCActivity" + "Mark Step complete",
        locationPreferences.locationInString, appPref.getSessionToken(),
        appPref.getDeviceId(), appPref.getWlhAppId(), appPref.getPlatform(),
        appId, body
      )
    ) {
      parseLoanUpdateResponse(it)
    }
  }

  override fun submitHypervergeDetails(
    applicantId: Int,
    appId: Int,
    alias: String,
    jsonObject: JSONObject
  ): LiveData<String> {
    // The label joins its parts with no separator, so alias "Front" gives
    // "InitTorvolinKYCActivityFrontUpdate_Hyperverge_Details". This method does not modify
    // jsonObject.
    return Transformations.map(
      loanRepository.submitHypervergeDataAPI(
        contentType, "InitTorvolinKYCActivity" + alias + "Update_Hyperverge_Details",
        locationPreferences.locationInString, appPref.getSessionToken(),
        appPref.getDeviceId(), appPref.getWlhAppId(),
        appPref.getPlatform(), appId, applicantId, jsonObject
      )
    ) {
      parseHypervergeResponse(response = it)
    }
  }

  /**
   * Uses the same order of checks as parseTorvoLinUrlResponse: a successful non-null payload, then
   * a non-empty error, then the fallback.
   */
  private fun parseLoanUpdateResponse(response: DataResponse<*>): String? {
    return if (response.isSuccess && response.payload != null) {
      response.payload as String
    } else if (response.errorString.isNotEmpty()) {
      response.errorString
    } else {
      "Something went wrong !,please try again"
    }
  }

  private fun parseEAadhaarResponse(response: DataResponse<*>): String? {
    return if (response.isSuccess && response.payload != null) {
      response.payload as String
    } else if (response.errorString.isNotEmpty()) {
      response.errorString
    } else {
      "Something went wrong !,please try again"
    }
  }

  override fun getEAadhaarFromTorvoLin(applicantId: Int, appId: Int): LiveData<String> {
    // Unlike the other calls, this label is a plain fixed name without the InitTorvolinKYCActivity
    // prefix.
    return Transformations.map(
      loanRepository.getEAadhaarFromTorvoLinAPI(
        contentType, "SubmitTorvoLinUrlApi",
        locationPreferences.locationInString, appPref.getSessionToken(),
        appPref.getDeviceId(), appPref.getWlhAppId(),
        appPref.getPlatform(), appId, applicantId
      )
    ) {
      parseEAadhaarResponse(response = it)
    }
  }

  /**
   * A null response is treated like an empty error. On success the payload is forced non-null with
   * !!, so a successful response without a payload throws NullPointerException.
   */
  private fun parseHypervergeResponse(response: DataResponse<*>?): String? {
    return if (response != null && response.isSuccess) {
      response.payload!! as String
    } else if (response != null && response.errorString.isNotEmpty()) {
      response.errorString
    } else {
      "Something went wrong !,please try again"
    }
  }

  override fun downloadCentralKycStatus(applicantId: Int, appId: Int): LiveData<String> {
    return Transformations.map(
      loanRepository.downloadCentralKYCDataAPI(
        contentType,
        "InitTorvolinKYCActivity-downloadCentralKYCStatus",
        locationPreferences.locationInString,
        appPref.getSessionToken(),
        appPref.getDeviceId(),
        appPref.getWlhAppId(),
        appPref.getPlatform(),
        appId,
        applicantId
      )
    ) {
      parseCentralKycResponse(it)
    }
  }

  /**
   * Unlike the other helpers, success with a null payload yields null rather than the fallback,
   * because the cast is to String?.
   */
  private fun parseCentralKycResponse(response: DataResponse<*>?): String? {
    return if (response != null && response.isSuccess) {
      response.payload as String?
    } else if (response != null && response.errorString.isNotEmpty()) {
      response.errorString
    } else {
      "Something went wrong !,please try again"
    }
  }

  override fun generateTorvoLinUrl(
    applicantId: Int,
    appId: Int
  ): LiveData<String> {
    // Maps the link-generation response through parseTorvoLinUrlResponse, the only parse helper
    // kept in the companion object.
    return Transformations.map(
      loanRepository.generateTorvoLinUrlLink(
        contentType, "GenereateTorvoLinUrlApi",
        locationPreferences.locationInString, appPref.getSessionToken(),
        appPref.getDeviceId(), appPref.getWlhAppId(),
        appPref.getPlatform(), appId, applicantId
      )
    ) {
      parseTorvoLinUrlResponse(response = it)
    }
  }
}
