package com.ralnenor.simplycash.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rx.e_2;

import subjects.StateSubject;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private StateSubject<Boolean> changeSubject = StateSubject.create();

    public e_2<Boolean> observeNetworkChanges() {
        return changeSubject.asObservable();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        int status = NetworkStatus.getNetworkConnectivity(context);
        // Emits true when there is neither Wi-Fi nor mobile data, because getNetworkConnectivity
        // returns 0 only then.
        changeSubject.onNext(status == 0);
    }
}
