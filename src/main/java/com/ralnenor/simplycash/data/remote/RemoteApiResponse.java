/*
 * A callback pair: onSuccess gets a T result, onError a MyError.
 */
package com.ralnenor.simplycash.data.remote;

import org.jetbrains.annotations.NotNull;

public interface RemoteApiResponse<T> {


    void onSuccess(T response);

    void onError(@NotNull MyError myErrorData);

}
