package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin

import androidx.lifecycle.LiveData
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository
import org.json.JSONObject

/**
 * What InitTorvolinKYCActivity asks of its view model (TorvolinKycViewModel): the TorvoLin and
 * HyperVerge calls, plus the loan-process calls (loan details, events) of LoanProcessRepository.
 * Every answer is a plain string: the payload, the server's error text or a fixed message.
 */
interface TorvolinKYCViewModelBase : LoanProcessRepository {

    /** Marks uiMap step completedUiMapId Completed and step inProgressUiMapId In-Progress in one update. */
    fun markTorvolinStepComplete(appId: Int, applicantId: Int, completedUiMapId: Int, inProgressUiMapId: Int): LiveData<String>

    fun submitHypervergeDetails(applicantId: Int, appId: Int, alias: String, jsonObject: JSONObject): LiveData<String>

    fun getEAadhaarFromTorvoLin(applicantId: Int, appId: Int): LiveData<String>

    fun downloadCentralKycStatus(applicantId: Int, appId: Int): LiveData<String>

    fun generateTorvoLinUrl(applicantId: Int, appId: Int): LiveData<String>
}
