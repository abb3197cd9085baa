/*
 * Fast Android Networking listener for a parsed LoanAppListResponse that posts either the list or
 * an error as a DataResponse to the caller's LiveData. onError uses the first available source, in
 * this order: parse failure, error body, exception message, fixed text.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.error.ANError
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanAppListResponse

import java.util.Collections

import com.androidnetworking.interfaces.ParsedRequestListener

class LoanApplicationsCallback internal constructor(
    private val data: MutableLiveData<DataResponse<LoanAppListResponse>>,
) : ParsedRequestListener<LoanAppListResponse> {
    override fun onError(e: ANError?) {
        if (e != null) {
            // A parse error is reported as success with an empty list and a null second field, so
            // observers see no applications rather than a failure.
            if (e.errorDetail == "parseError") {
                this.data.postValue(DataResponse.success(LoanAppListResponse(Collections.emptyList(), null)))
                return
            }

            // An empty error body is skipped so that the message or the fixed text is used
            // instead.
            if (e.errorBody != null && e.errorBody!!.isNotEmpty()) {
                this.data.postValue(DataResponse.error(e.errorCode, e.errorBody))
                return
            }

            if (e.message != null) {
                this.data.postValue(DataResponse.error(e.errorCode, e.message!!))
            } else {
                this.data.postValue(
                    DataResponse.error(
                        e.errorCode,
                        "Something went wrong !,please try again"
                    )
                )
            }
        } else {
            // A null error has no code of its own, so the fixed code 420 is used.
            this.data.postValue(
                DataResponse.error(
                    420,
                    "Something went wrong !,please try again"
                )
            )
        }
    }

    override fun onResponse(response: LoanAppListResponse?) {
        this.data.postValue(DataResponse.success(response))
    }
}
