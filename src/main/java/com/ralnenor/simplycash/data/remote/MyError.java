/*
 * Has no fields or methods; RemoteApiResponse.onError receives it as its error value.
 */
package com.ralnenor.simplycash.data.remote;

public final class MyError {
}
