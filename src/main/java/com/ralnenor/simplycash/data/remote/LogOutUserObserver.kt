package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.r_2
import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.a_2
import retrofit2.Response

class LogOutUserObserver(
    private val data: r_2<DataResponse<Boolean>>
) : a_2<Response<n_2>>() {
    /**
     * The response body is never read; 200 or 201 alone yields true, and other statuses report
     * their code with the HTTP reason phrase.
     */
    override fun onNext(t: Response<n_2>) {
        when (t.code()) {
            200, 201 -> {
                data.o(DataResponse.success(true))
            }
            else -> {
                data.o(DataResponse.error(t.code(), t.message()!!))
            }
        }
    }

    override fun onError(e: Throwable) {
        data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {
    }
}
