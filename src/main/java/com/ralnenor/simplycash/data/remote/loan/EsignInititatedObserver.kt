/*
 * Posts the InitESignResponse of a 200 or 201 reply to the LiveData given in the constructor as a
 * success, and any other status as an error carrying the code and the raw error body.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class EsignInititatedObserver(private val data: MutableLiveData<DataResponse<InitESignResponse>>) : DisposableObserver<Response<InitESignResponse>>() {

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(code = 420, message = e.message ?: e.toString()))
    }

    override fun onNext(response: Response<InitESignResponse>) {
        if (response.code() == 200 || response.code() == 201) {
            handleSuccess(response)
        } else {
            handleError(response)
        }
    }

    private fun handleSuccess(response: Response<InitESignResponse>) {
        // The body goes to DataResponse.success as Retrofit returned it, without the non-null
        // assertion used by the observers that take a JsonObject.
        data.postValue(DataResponse.success(response.body()))
    }

    private fun handleError(response: Response<InitESignResponse>) {
        data.postValue(DataResponse.error(response.code(), response.errorBody()))
    }

}
