// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the receiver that would show real-time-trigger notifications; MoEngage's notification rendering cannot be had, so it shows nothing.
package com.moengage.rtt.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RttReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
