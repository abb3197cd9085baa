/*
 * Reports a VerificationResponse from a Retrofit call on the caller's LiveData as a DataResponse.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class PanVerifiedObserver
internal constructor(
    private val data: MutableLiveData<DataResponse<VerificationResponse>>,
) : DisposableObserver<Response<VerificationResponse>>() {
    override fun onNext(t: Response<VerificationResponse>) {
        // Statuses 200 and 201 post the unwrapped body; any other status, for example 422, posts
        // that code with the raw error body.
        if (t.code() == 200 || t.code() == 201) {
            val verificationResponse = t.body()!!
            this.data.postValue(DataResponse.success(verificationResponse))
        } else {
            this.data.postValue(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    override fun onError(e: Throwable) {
        // Failures that have no HTTP response use the fixed code 420 with the exception message or
        // its string form.
        this.data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
        // called when request is completed
    }
}
