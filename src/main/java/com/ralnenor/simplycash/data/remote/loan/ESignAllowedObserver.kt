/*
 * Forwards the e-sign check's VerificationResponse to the given LiveData as a DataResponse, using
 * postValue so the RxJava thread need not be the main thread.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class ESignAllowedObserver constructor(
        private val data: MutableLiveData<DataResponse<VerificationResponse>>
): DisposableObserver<Response<VerificationResponse>>() {
    /**
     * onNext runs for error statuses too, because the stream emits the whole Response rather than
     * the bare body.
     */
    override fun onNext(t: Response<VerificationResponse>) {
        if (t.code() == 200 || t.code() == 201) {
            data.postValue(DataResponse.success(t.body()!!))
        } else data.postValue(DataResponse.error(t.code(), t.errorBody()))
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {}
}
