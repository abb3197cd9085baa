/*
 * Delivers a list of OfferListData from a Retrofit call to the caller's LiveData as a
 * DataResponse.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.OfferListData

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class OfferListDataObserver
internal constructor(
    private val data: MutableLiveData<DataResponse<List<OfferListData>>>,
) : DisposableObserver<Response<List<OfferListData>>>() {

    override fun onNext(t: Response<List<OfferListData>>) {
        // Success needs both status 200 or 201 and a non-null body, so a 200 with no body is
        // posted as an error with code 200; Retrofit's errorBody is null for successful responses,
        // so that error carries no body.
        if ((t.code() == 200 || t.code() == 201) && t.body() != null) {
            val response = t.body()!!
            data.postValue(DataResponse.success(response))
        } else {
            data.postValue(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
        // called when request is completed
    }
}
