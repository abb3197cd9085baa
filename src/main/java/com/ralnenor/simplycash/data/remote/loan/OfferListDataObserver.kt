package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.OfferListData

import io.reactivex.observers.a_2

import retrofit2.Response

class OfferListDataObserver
internal constructor(
    private val data: r_2<DataResponse<List<OfferListData>>>,
) : a_2<Response<List<OfferListData>>>() {

    override fun onNext(t: Response<List<OfferListData>>) {
        // A 200 or 201 without a body is reported as an error, still carrying that status code and
        // a null error body.
        if ((t.code() == 200 || t.code() == 201) && t.body() != null) {
            val response = t.body()!!
            data.o(DataResponse.success(response))
        } else {
            data.o(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    // Failures with no response use the fixed code 420.
    override fun onError(e: Throwable) {
        data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {
        // called when request is completed
    }
}
