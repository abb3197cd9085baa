package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse
import io.reactivex.observers.a_2
import retrofit2.Response

class EsignInititatedObserver(private val data: r_2<DataResponse<InitESignResponse>>) : a_2<Response<InitESignResponse>>() {

    override fun onComplete() {

    }

    /**
     * Failures with no HTTP response are reported under code 420 with the exception's message.
     */
    override fun onError(e: Throwable) {
        data.o(DataResponse.error(code = 420, message = e.message!!))
    }

    override fun onNext(response: Response<InitESignResponse>) {
        if (response.code() == 200 || response.code() == 201) {
            handleSuccess(response)
        } else {
            handleError(response)
        }
    }

    private fun handleSuccess(response: Response<InitESignResponse>) {
        // The body is passed on as is, with no non-null check before success.
        data.o(DataResponse.success(response.body()))
    }

    private fun handleError(response: Response<InitESignResponse>) {
        data.o(DataResponse.error(response.code(), response.errorBody()))
    }

}
