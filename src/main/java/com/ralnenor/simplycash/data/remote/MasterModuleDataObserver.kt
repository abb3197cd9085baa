/*
 * Maps a master-data list response onto the LiveData. A 200 or 201 with a body gives success; any
 * other code, or a null body, gives an error carrying the response's error body.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class MasterModuleDataObserver(private val data: MutableLiveData<DataResponse<List<MasterDataItem>>>) :
    DisposableObserver<Response<List<MasterDataItem>>>() {
    override fun onComplete() {
    }

    override fun onNext(t: Response<List<MasterDataItem>>) {
        // && groups first: code 500 fails via the first part, and code 201 with a null body fails
        // via the second.
        if (t.code() != 200 && t.code() != 201 || t.body() == null) {
            data.postValue(DataResponse.error(t.code(), t.errorBody()))
        } else {
            // The check above has ruled out a null body, so the assertion cannot fail here.
            data.postValue(DataResponse.success(t.body()!!))
        }
    }

    override fun onError(e: Throwable) {
        // Stream failures are reported as code 420 with the throwable's message, or its description when it has none.
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

}
