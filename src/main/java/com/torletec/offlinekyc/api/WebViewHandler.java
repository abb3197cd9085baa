package com.torletec.offlinekyc.api;

import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import java.util.Timer;
import java.util.TimerTask;

//periodically disables remote debugging of WebView contents
public class WebViewHandler {
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Created without a Looper, so it posts to the Looper of the thread that constructs this
     * object; the disabling call runs there, not on the Timer's background thread.
     */
    final Handler handler = new Handler();

    /**
     * A TimerTask can be scheduled only once, so each start builds a new one instead of reusing
     * the old task.
     */
    private void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                //post the work to the handler's thread
                handler.post(new Runnable() {
                    public void run() {
                        // Any exception is swallowed inside the posted Runnable, so it never
                        // reaches the handler's thread; the next tick simply tries again.
                        try {
                            // disable WebView contents debugging on Android 4.4 KitKat and above
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                WebView.setWebContentsDebuggingEnabled(false);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
    }

    /**
     * Does nothing if a timer is already running, so repeated calls never stack extra timers.
     */
    public void startTimer() {
        //set a new Timer
        if (timer == null) {
            timer = new Timer();

            //initialize the TimerTask's job
            initializeTimerTask();

            //schedule the timer, the TimerTask runs immediately and then every 100ms
            timer.schedule(timerTask, 0, 100);
        }
    }

    /**
     * Runnables already posted to the handler are not removed, so one more disabling call can
     * still run after stopping.
     */
    public void stopTimer() {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot schedule again; clearing it lets startTimer create a fresh
            // one.
            timer = null;
        }
    }

}
