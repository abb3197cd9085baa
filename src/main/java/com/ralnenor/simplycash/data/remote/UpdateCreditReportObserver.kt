/*
 * Maps the reply to a credit-report update into a DataResponse<String> on the given LiveData,
 * splitting statuses into success, not found and error, with thrown failures under code 420.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class UpdateCreditReportObserver(
    private val data: MutableLiveData<DataResponse<String>>
) : DisposableObserver<Response<JsonObject>>() {
    override fun onNext(t: Response<JsonObject>) {
        when (t.code()) {
            200, 201 -> {
                // The reply body is ignored; every 200 or 201 posts the fixed text "Success".
                data.postValue(DataResponse.success("Success"))
            }
            404 -> {
                // 404 is kept apart from other failures and posted through noFound with the status
                // message.
                data.postValue(DataResponse.noFound(t.message()))
            }
            else -> {
                data.postValue(DataResponse.error(t.code(), t.errorBody()))
            }
        }
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
    }
}
