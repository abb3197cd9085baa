/*
 * On each broadcast, rereads connectivity through NetworkStatus and emits true when neither Wi-Fi
 * nor mobile is active, false otherwise.
 */
package com.ralnenor.simplycash.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rx.Observable;

import rx.subjects.BehaviorSubject;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * BehaviorSubject replays the last flag to each new subscriber; until the first broadcast
     * there is nothing to replay.
     */
    private BehaviorSubject<Boolean> changeSubject = BehaviorSubject.create();

    public Observable<Boolean> observeNetworkChanges() {
        return changeSubject.asObservable();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        int status = NetworkStatus.getNetworkConnectivity(context);
        changeSubject.onNext(status == NetworkStatus.NONE_TYPE);
    }
}
