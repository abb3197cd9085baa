package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.a_2

import retrofit2.Response

class GenerateOtpForESignObserver constructor(
    private val data: r_2<DataResponse<String>>
): a_2<Response<n_2>>() {
    override fun onNext(t: Response<n_2>) {
        // Only 200 and 201 succeed; the success text comes from the "message" key after b().
        if (t.code() == 200 || t.code() == 201) {
            data.o(DataResponse.success(t.body()!!.b().l("message").d()))
        } else data.o(DataResponse.error(t.code(), t.errorBody()))
    }

    override fun onError(e: Throwable) {
        // No response exists here, so code 420 carries the exception message.
        data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {}
}
