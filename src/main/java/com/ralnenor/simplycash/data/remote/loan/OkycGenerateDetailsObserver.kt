package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.OkycModel
import io.reactivex.observers.a_2
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * 200 and 201 deliver the body, which may be null. Other statuses are errors carrying the code and
 * error body.
 */
class OkycGenerateDetailsObserver(private val data: r_2<DataResponse<OkycModel>>) :
    a_2<Response<OkycModel>>() {

    override fun onNext(t: Response<OkycModel>) {
        when (t.code()) {
            HttpURLConnection.HTTP_OK,
            HttpURLConnection.HTTP_CREATED -> data.o(
                DataResponse.success(t.body())
            )

            else -> data.o(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
