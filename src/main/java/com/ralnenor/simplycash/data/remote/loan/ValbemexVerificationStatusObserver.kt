package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import io.reactivex.observers.a_2
import retrofit2.Response

class ValbemexVerificationStatusObserver(private val data: r_2<DataResponse<VerificationResponse>>) :
    a_2<Response<VerificationResponse>>() {

    /**
     * Errors with no HTTP response are reported under code 420 with the exception's message.
     */
    override fun onError(e: Throwable) {
        data.o(DataResponse.error(code = 420, message = e.message!!))
    }

    override fun onComplete() {

    }

    override fun onNext(result: Response<VerificationResponse>) {
        // Only 200 and 201 count as success. A 204 and all other codes go to handleError.
        if (result.code() == 200 || result.code() == 201) {
            handleSuccess(result)
        } else {
            handleError(result)
        }
    }

    private fun handleSuccess(result: Response<VerificationResponse>) {
        // Requires a non-null body.
        val response = result.body() as VerificationResponse
        data.o(DataResponse.success(response))
    }

    private fun handleError(result: Response<VerificationResponse>) {
        data.o(DataResponse.error(result.code(), result.errorBody()))
    }
}
