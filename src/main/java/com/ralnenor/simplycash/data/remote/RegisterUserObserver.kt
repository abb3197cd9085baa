/*
 * Turns the reply of a registration call into a DataResponse<AppUser> on the given LiveData.
 * Statuses are mapped in onNext and thrown failures in onError, while onComplete posts nothing.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.entry.AppUser
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class RegisterUserObserver(
    private val data: MutableLiveData<DataResponse<AppUser>>
) : DisposableObserver<Response<AppUser>>() {
    override fun onNext(t: Response<AppUser>) {
        when (t.code()) {
            200, 201 -> {
                // The body is passed without a null check here, so a success may carry a null
                // AppUser.
                data.postValue(DataResponse.success(t.body()))
            }
            else -> {
                // Any status but 200 or 201 needs an error body, which is passed on unread with
                // the status code.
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
