package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.r_2
import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.a_2
import retrofit2.Response

class UpdateCreditReportObserver(
    private val data: r_2<DataResponse<String>>
) : a_2<Response<n_2>>() {
    /**
     * The body is never read; 200 or 201 yields the fixed text "Success", 404 reports the reason
     * phrase, and other statuses forward the error body.
     */
    override fun onNext(t: Response<n_2>) {
        when (t.code()) {
            200, 201 -> {
                data.o(DataResponse.success("Success"))
            }
            404 -> {
                data.o(DataResponse.noFound(t.message()))
            }
            else -> {
                data.o(DataResponse.error(t.code(), t.errorBody()))
            }
        }
    }

    override fun onError(e: Throwable) {
        data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {
    }
}
