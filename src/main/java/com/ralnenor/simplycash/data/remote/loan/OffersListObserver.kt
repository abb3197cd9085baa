/*
 * Publishes an OffersResponse from Retrofit on the caller's LiveData, wrapped as either success or
 * error in a DataResponse.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.offerResponseModel.OffersResponse

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class OffersListObserver
internal constructor(
    private val data: MutableLiveData<DataResponse<OffersResponse>>,
) : DisposableObserver<Response<OffersResponse>>() {

    override fun onNext(t: Response<OffersResponse>) {
        // The null check guarantees that the body unwrapped below is present; a 200 or 201 with no
        // body falls to the error branch.
        if ((t.code() == 200 || t.code() == 201) && t.body() != null) {
            val response = t.body()!!
            data.postValue(DataResponse.success(response))
        } else {
            data.postValue(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    override fun onError(e: Throwable) {
        // Posted with the fixed code 420 and the throwable's message or, when there is none, its
        // string form.
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
        // called when request is completed
    }
}
