package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.r_2
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import io.reactivex.observers.a_2
import retrofit2.Response

class UserProfileObserver(
    private val data: r_2<DataResponse<ProfileData>>
) : a_2<Response<ProfileData>>() {
    override fun onNext(t: Response<ProfileData>) {
        when (t.code()) {
            200, 201 -> {
                data.o(DataResponse.success(t.body()))
            }
            // 404 is handled apart from other failures and reports the HTTP reason phrase rather
            // than the error body.
            404 -> {
                data.o(DataResponse.noFound(t.message()))
            }
            else -> {
                data.o(DataResponse.error(t.code(), t.errorBody()!!))
            }
        }
    }

    /**
     * Failures with no HTTP reply have no status, so code 420 is reported with the exception text.
     */
    override fun onError(e: Throwable) {
        data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {
    }
}
