package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.r_2
import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.a_2
import retrofit2.Response

class SaveEventObserver(
    private val data: r_2<DataResponse<String>>
) : a_2<Response<n_2>>() {
    /**
     * Only 200 and 201 succeed, and the success string is read from the body; other statuses
     * forward their code and error body.
     */
    override fun onNext(t: Response<n_2>) {
        when(t.code()){
            200,201 ->{
                val status = t.body()!!.b().l("message").d()
                data.o(DataResponse.success(status))
            }
            else -> {
                data.o(DataResponse.error(t.code(), t.errorBody()))
            }
        }
    }


    /**
     * Failures before any HTTP reply are reported under code 420.
     */
    override fun onError(e: Throwable) {
        data.o(DataResponse.error(420, e.message!!))

    }

    override fun onComplete() {
    }
}
