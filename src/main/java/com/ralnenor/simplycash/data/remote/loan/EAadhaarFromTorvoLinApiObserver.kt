package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.a_2
import retrofit2.Response

class EAadhaarFromTorvoLinApiObserver(private val data: r_2<DataResponse<String>>) : a_2<Response<n_2>>() {

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        data.o(DataResponse.error(code = 420, message = e.message!!))
    }

    /**
     * Only 200 and 201 are successes. A 204 is routed to handleError along with its errorBody().
     */
    override fun onNext(result: Response<n_2>) {
        if (result.code() == 200 || result.code() == 201) {
            handleSuccess(result)
        } else {
            handleError(result)
        }
    }

    private fun handleSuccess(result: Response<n_2>) {
        // A non-null body is required, and it is passed on whole as toString() text.
        val response = result.body()!!.toString()
        data.o(DataResponse.success(response))
    }

    private fun handleError(result: Response<n_2>) {
        data.o(DataResponse.error(result.code(), result.errorBody()))
    }

}
