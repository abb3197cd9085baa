package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.a_2

import retrofit2.Response

/**
 * Only 200 and 201 count as success; any other status, even another 2xx, goes out with its code
 * and unread error body.
 */
class AddBankToMasterObserver constructor(
    private val data: r_2<DataResponse<String>>
) : a_2<Response<n_2>>() {
    override fun onNext(t: Response<n_2>) {
        if (t.code() == 200 || t.code() == 201) {
            data.o(DataResponse.success(t.body()!!.b().l("message").d()))
        } else data.o(DataResponse.error(t.code(), t.errorBody()))
    }

    override fun onError(e: Throwable) {
        // With no HTTP response to read, 420 is reported alongside the exception message.
        data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {}
}
