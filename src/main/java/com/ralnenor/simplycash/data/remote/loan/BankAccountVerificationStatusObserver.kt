/*
 * Turns each Retrofit reply for a verification call into a DataResponse posted to the LiveData
 * given in the constructor, so whoever observes that LiveData receives either the parsed
 * VerificationResponse or an error carrying the HTTP code and error body.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class BankAccountVerificationStatusObserver(private val data: MutableLiveData<DataResponse<VerificationResponse>>) :
    DisposableObserver<Response<VerificationResponse>>() {

    override fun onError(e: Throwable) {
        // Failures without an HTTP response are reported with code 420
        data.postValue(DataResponse.error(code = 420, message = e.message ?: e.toString()))
    }

    override fun onComplete() {

    }

    override fun onNext(result: Response<VerificationResponse>) {
        // Only 200 and 201 count as success; any other code, 202 and 204 included, is posted as an
        // error with that code.
        if (result.code() == 200 || result.code() == 201) {
            handleSuccess(result)
        } else {
            handleError(result)
        }
    }

    private fun handleSuccess(result: Response<VerificationResponse>) {
        val response = result.body() as VerificationResponse
        data.postValue(DataResponse.success(response))
    }

    private fun handleError(result: Response<VerificationResponse>) {
        data.postValue(DataResponse.error(result.code(), result.errorBody()))
    }
}
