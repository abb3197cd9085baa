package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.a_2
import retrofit2.Response

class ValbemexStatusNewApiObserver(private val data: r_2<DataResponse<String>>) :
    a_2<Response<n_2>>() {

    /**
     * Failures with no HTTP response are reported under code 420 with the exception's message.
     */
    override fun onError(e: Throwable) {
        data.o(DataResponse.error(code = 420, message = e.message!!))
    }

    override fun onComplete() {

    }

    override fun onNext(result: Response<n_2>) {
        // Only 200 and 201 reach the status field lookup. Other codes go to handleError.
        if (result.code() == 200 || result.code() == 201) {
            handleSuccess(result)
        } else {
            handleError(result)
        }
    }

    private fun handleSuccess(result: Response<n_2>) {
        // Only the "status" field of the body is passed on
        val response = result.body()!!.b().l("status").d()
        data.o(DataResponse.success(response))
    }

    private fun handleError(result: Response<n_2>) {
        data.o(DataResponse.error(result.code(), result.errorBody()))
    }
}
