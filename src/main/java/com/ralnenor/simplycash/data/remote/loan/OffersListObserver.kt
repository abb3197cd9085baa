package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.offerResponseModel.OffersResponse

import io.reactivex.observers.a_2

import retrofit2.Response

class OffersListObserver
internal constructor(
    private val data: r_2<DataResponse<OffersResponse>>,
) : a_2<Response<OffersResponse>>() {

    override fun onNext(t: Response<OffersResponse>) {
        // A success code alone is not enough; a missing body sends the response down the error
        // branch with its 2xx code.
        if ((t.code() == 200 || t.code() == 201) && t.body() != null) {
            val response = t.body()!!
            data.o(DataResponse.success(response))
        } else {
            data.o(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    // Without a response, the error carries the fixed code 420.
    override fun onError(e: Throwable) {
        data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {
        // called when request is completed
    }
}
