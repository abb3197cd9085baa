/*
 * Delivers a typed LmsCutOffItem from a 200 or 201 reply to the LiveData given in the constructor
 * as a success, and posts any other status as an error holding the code and error body.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.LmsCutOffItem
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class LmsCutOffDataObserver(private val data: MutableLiveData<DataResponse<LmsCutOffItem>>) :
    DisposableObserver<Response<LmsCutOffItem>>() {

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(code = 420, message = e.message ?: e.toString()))
    }

    override fun onComplete() {

    }

    override fun onNext(result: Response<LmsCutOffItem>) {
        if (result.code() == 200 || result.code() == 201) {
            handleSuccess(result)
        } else {
            handleError(result)
        }
    }

    private fun handleSuccess(result: Response<LmsCutOffItem>) {
        // The non-null assertion makes a present body a precondition of a 200 or 201 reply; the
        // item is posted as it is, without conversion to a String.
        val response = result.body()!!
        data.postValue(DataResponse.success(response))
    }

    private fun handleError(result: Response<LmsCutOffItem>) {
        data.postValue(DataResponse.error(result.code(), result.errorBody()))
    }
}
