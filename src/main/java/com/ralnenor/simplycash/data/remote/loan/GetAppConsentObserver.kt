/*
 * Turns the consent request's Retrofit response into a DataResponse<ConsentResponse> on the given
 * LiveData, with the parsed body on 200 or 201 and the error body otherwise.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class GetAppConsentObserver(
    private val data: MutableLiveData<DataResponse<ConsentResponse>>
) : DisposableObserver<Response<ConsentResponse>>() {
    override fun onNext(t: Response<ConsentResponse>) {
        if (t.code() == 200 || t.code() == 201)
            data.postValue(DataResponse.success(t.body()!!))
        else data.postValue(DataResponse.error(t.code(), t.errorBody()))
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    /**
     * Completion posts nothing; each outcome is already posted from onNext or onError, and
     * disposing the observer stops further callbacks.
     */
    override fun onComplete() {}
}
