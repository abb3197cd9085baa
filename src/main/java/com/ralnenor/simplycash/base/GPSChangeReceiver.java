/*
 * On each broadcast, rereads the GPS provider state through NetworkStatus, keeps it in gpsStatus
 * and emits true when GPS is off and false when it is on.
 */
package com.ralnenor.simplycash.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rx.Observable;

import rx.subjects.BehaviorSubject;

public class GPSChangeReceiver extends BroadcastReceiver {
    public int gpsStatus = 0;
    /**
     * BehaviorSubject hands each new subscriber the latest flag at once; before the first
     * broadcast it has nothing to replay.
     */
    private BehaviorSubject<Boolean> changeSubject = BehaviorSubject.create();

    public Observable<Boolean> observeGpsChanges() {
        return changeSubject.asObservable();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        gpsStatus = NetworkStatus.getGpsState(context);
        changeSubject.onNext(gpsStatus == NetworkStatus.GPS_OFF);
    }
}
