/*
 * Publishes a verification reply to the LiveData given in the constructor, with the
 * VerificationResponse of a 200 or 201 as a success and any other status as an error holding the
 * code and error body.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class ValbemexVerificationStatusObserver(private val data: MutableLiveData<DataResponse<VerificationResponse>>) :
    DisposableObserver<Response<VerificationResponse>>() {

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(code = 420, message = e.message ?: e.toString()))
    }

    override fun onComplete() {

    }

    override fun onNext(result: Response<VerificationResponse>) {
        // Example: a 201 reply goes to handleSuccess and posts its body, while a 400 reply goes to
        // handleError and posts code 400 with its error body.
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
