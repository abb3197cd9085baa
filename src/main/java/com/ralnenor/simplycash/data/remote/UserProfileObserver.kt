/*
 * Maps a Retrofit reply carrying ProfileData into a DataResponse on the given LiveData, sorting
 * statuses into success, not found and error; thrown failures are posted under code 420.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class UserProfileObserver(
    private val data: MutableLiveData<DataResponse<ProfileData>>
) : DisposableObserver<Response<ProfileData>>() {
    override fun onNext(t: Response<ProfileData>) {
        when (t.code()) {
            200, 201 -> {
                // The body goes through without a null check, so a success may carry a null
                // ProfileData.
                data.postValue(DataResponse.success(t.body()))
            }
            404 -> {
                // A 404 is posted through noFound with the status message instead of as an
                // ordinary error.
                data.postValue(DataResponse.noFound(t.message()))
            }
            else -> {
                // Remaining statuses need an error body, which is passed on unread with the code.
                data.postValue(DataResponse.error(t.code(), t.errorBody()!!))
            }
        }
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
    }
}
