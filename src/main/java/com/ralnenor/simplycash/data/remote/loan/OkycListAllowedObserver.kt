package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.a_2

import retrofit2.Response

class OkycListAllowedObserver
internal constructor(
    private val data: r_2<DataResponse<String>>,
) : a_2<Response<n_2>>() {

    override fun onNext(t: Response<n_2>) {
        if (t.code() == 200 || t.code() == 201) {
            // Consumers receive the body's toString() text rather than the object itself.
            val response: n_2 = t.body()!!
            this.data.o(DataResponse.success(response.toString()))
        } else {
            this.data.o(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    // Failures with no response carry the fixed code 420.
    override fun onError(e: Throwable) {
        this.data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {}
}
