package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.a_2

import retrofit2.Response

class DownloadCentralKycObserver constructor(
    private val data: r_2<DataResponse<String>>
) : a_2<Response<n_2>>() {
    override fun onNext(t: Response<n_2>) {
        if (t.code() == 200 || t.code() == 201) {
            // The whole body goes out as its string form rather than one field; a null body
            // becomes the text "null".
            data.o(DataResponse.success(t.body().toString()))
        } else data.o(DataResponse.error(t.code(), t.errorBody()))
    }

    override fun onError(e: Throwable) {
        // No response exists here, so code 420 carries the exception message.
        data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {}
}
