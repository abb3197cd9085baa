package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.a_2
import retrofit2.Response

/**
 * Because Response is the item type, HTTP error codes arrive in onNext rather than onError.
 */
class BankStatmentVerificationUrlObserver(private val data: r_2<DataResponse<String>>) : a_2<Response<n_2>>() {

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        data.o(DataResponse.error(code = 420, message = e.message!!))
    }

    override fun onNext(result: Response<n_2>) {
        if (result.code() == 200 || result.code() == 201) {
            handleSuccess(result)
        } else {
            handleError(result)
        }
    }

    private fun handleSuccess(result: Response<n_2>) {
        // The body must be non-null, and it is passed on whole as its toString() text.
        val response = result.body()!!.toString()
        data.o(DataResponse.success(response))
    }

    private fun handleError(result: Response<n_2>) {
        data.o(DataResponse.error(result.code(), result.errorBody()))
    }

}
