package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.r_2
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.PincodeData
import io.reactivex.observers.a_2
import retrofit2.Response

/**
 * Only statuses 200 and 201 count as success; every other status, including 204, is reported as an
 * error carrying that code.
 */
class PincodeDataObserver(
    private val data: r_2<DataResponse<PincodeData>>
) : a_2<Response<PincodeData>>() {
    override fun onNext(t: Response<PincodeData>) {
        when(t.code()){
            200,201 ->{
                data.o(DataResponse.success(t.body()!!))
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
