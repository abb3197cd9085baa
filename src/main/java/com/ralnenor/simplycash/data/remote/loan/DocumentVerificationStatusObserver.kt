/*
 * Reports a verification call through the LiveData given in the constructor, posting the typed
 * VerificationResponse when the status is 200 or 201 and an error with the status and error body
 * otherwise.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class DocumentVerificationStatusObserver(private val data: MutableLiveData<DataResponse<VerificationResponse>>) :
    DisposableObserver<Response<VerificationResponse>>() {

    override fun onError(e: Throwable) {
        // Failures without an HTTP response are reported with code 420
        data.postValue(DataResponse.error(code = 420, message = e.message ?: e.toString()))
    }

    override fun onComplete() {

    }

    override fun onNext(result: Response<VerificationResponse>) {
        if (result.code() == 200 || result.code() == 201) {
            handleSuccess(result)
        } else {
            handleError(result)
        }
    }

    private fun handleSuccess(result: Response<VerificationResponse>) {
        // The cast relies on a body being present; postValue hands the value to the main thread,
        // and if several are posted before it runs, only the last reaches observers.
        val response = result.body() as VerificationResponse
        data.postValue(DataResponse.success(response))
    }

    private fun handleError(result: Response<VerificationResponse>) {
        data.postValue(DataResponse.error(result.code(), result.errorBody()))
    }
}
