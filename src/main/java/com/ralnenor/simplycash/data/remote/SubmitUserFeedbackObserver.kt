package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.r_2
import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.a_2
import retrofit2.Response

class SubmitUserFeedbackObserver(
    private val data: r_2<DataResponse<String>>
) : a_2<Response<n_2>>() {
    /**
     * Only 200 and 201 succeed, taking the success string from the body; failures before any reply
     * are dropped and nothing is reported.
     */
    override fun onNext(t: Response<n_2>) {
        when (t.code()) {
            200, 201 -> {
                val status = t.body()!!.b().l("message").d()
                data.o(DataResponse.success(status))
            }
            else -> {
                data.o(DataResponse.error(t.code(), t.errorBody()))
            }
        }
    }

    override fun onError(e: Throwable) {
        // Errors are not reported for this call
    }

    override fun onComplete() {
    }
}
