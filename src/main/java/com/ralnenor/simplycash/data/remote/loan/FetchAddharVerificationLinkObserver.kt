package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.a_2

import retrofit2.Response

class FetchAddharVerificationLinkObserver constructor(
    private val data: r_2<DataResponse<String>>
) : a_2<Response<n_2>>() {


    override fun onNext(t: Response<n_2>) {
        if (t.code() == 200 || t.code() == 201) {
            // Unlike the "message" observers, "url" is read straight off the body with no b() step
            // first.
            data.o(DataResponse.success(t.body()!!.l("url").d()))
        } else data.o(DataResponse.error(t.code(), t.errorBody()))
    }

    override fun onError(e: Throwable) {
        // Exceptions without an HTTP response are reported with code 420.
        data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {}
}
