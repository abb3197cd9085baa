package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.a_2

import retrofit2.Response

class CancelLoanApplicationObserver constructor(
    private val data: r_2<DataResponse<String>>
) : a_2<Response<n_2>>() {
    override fun onNext(t: Response<n_2>) {
        // The body is never read; any 200 or 201 reports the fixed text "Success".
        if (t.code() == 200 || t.code() == 201)
            data.o(DataResponse.success("Success"))
        else data.o(DataResponse.error(t.code(), t.errorBody()))
    }

    override fun onError(e: Throwable) {
        // Transport failures carry code 420 and the exception message.
        data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {}

}
