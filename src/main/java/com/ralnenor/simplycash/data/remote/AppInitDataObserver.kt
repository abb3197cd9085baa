/*
 * Maps the app-init HTTP response onto the shared LiveData as a DataResponse. Codes 200 and 201
 * post success with the possibly null body, 404 posts a not-found result with the HTTP message,
 * and any other code posts an error with code, message and error body.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.AppInitData
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class AppInitDataObserver(private val data: MutableLiveData<DataResponse<AppInitData>>) :
    DisposableObserver<Response<AppInitData>>() {

    override fun onComplete() {}
    override fun onError(e: Throwable) {
        try {
            // Without a throwable message a fixed retry text is sent under code 420.
            data.postValue(DataResponse.error(420, e.message?:"Something went wrong !,please try again"))
        } catch (ne: NullPointerException) {

        }
    }

    override fun onNext(t: Response<AppInitData>) {
        if (t.code() == 200 || t.code() == 201) {
            data.postValue(DataResponse.success(t.body()))
        } else {
            // A 404 is kept apart from other failures so observers can tell a missing resource
            // from an error.
            if (t.code() == 404) {
                data.postValue(DataResponse.noFound(t.message()))

            } else {
                data.postValue(DataResponse.error(t.code(), t.message()!!, t.errorBody()))

            }
        }

    }
}
