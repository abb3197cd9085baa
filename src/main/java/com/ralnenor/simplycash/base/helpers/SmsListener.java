/*
 * Watches SMS broadcasts and publishes codes found in them on three RxJava streams: login OTP,
 * register OTP and vid. Each message body is checked against three regexes read from
 * AppPreferences and goes to at most one stream, tried in the order login, register, vid.
 * PublishSubject doesn't replay, so a subscriber sees codes only from messages that arrive after
 * it subscribes.
 */
package com.ralnenor.simplycash.base.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.google.gson.Gson;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.AppPreferences;

import io.reactivex.subjects.PublishSubject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;

/**
 * AutoOTP Receiver
 */
public class SmsListener extends BroadcastReceiver {

    /**
     * getInstance creates this on its first call without locking; a listener made with new has its
     * own separate subjects.
     */
    private static SmsListener instance;

    private PublishSubject<String> loginOtpSubject = PublishSubject.create();
    private PublishSubject<String> registerOtpSubject = PublishSubject.create();
    private PublishSubject<String> vidSubject = PublishSubject.create();
    /**
     * Built when the listener is constructed, so BaseApp.getInstance() must already return the
     * application at that point.
     */
    private AppPreferences preferences = new AppPreferences(BaseApp.getInstance(), new Gson());

    public static SmsListener getInstance() {
        if (instance == null) {
            instance = new SmsListener();
        }

        return instance;
    }

    public Observable<String> loginOtpStream() {
        return loginOtpSubject;
    }

    public Observable<String> registerOtpStream() {
        return registerOtpSubject;
    }

    public Observable<String> vidStream(){
        return vidSubject;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {

            Bundle bundle = intent.getExtras();
            SmsMessage[] msgs = null;
            if (bundle != null) {
                try {
                    // The pdus extra holds one raw PDU per message part; if it is missing, pdus is
                    // null and the exception lands in the catch below.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    msgs = new SmsMessage[pdus.length];
                    for (int i = 0; i < msgs.length; i++) {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        msgs[i].getOriginatingAddress();
                        String body = msgs[i].getMessageBody();
                        // The patterns are compiled again for each message, so a regex changed in
                        // preferences applies from the next message on.
                        Pattern loginPattern = Pattern.compile(preferences.getLoginSmsReaderRegex());
                        Matcher loginMatcher = loginPattern.matcher(body);

                        Pattern registerPattern = Pattern.compile(preferences.getRegisterSmsReaderRegex());
                        Matcher registerMatcher = registerPattern.matcher(body);

                        Pattern vidPattern = Pattern.compile(preferences.getVidSmsReaderRegex());
                        Matcher vidMatcher = vidPattern.matcher(body);
                        // matches() needs the whole body to fit the pattern, so each regex must
                        // also cover any text around the code.
                        if (loginMatcher.matches()) {
                            // Matcher.group(String) needs API 26, so older devices read group 1
                            // instead; the regex must put the code in its first capturing group,
                            // named otp, to work on both paths.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                loginOtpSubject.onNext(loginMatcher.group("otp"));
                            } else {
                                loginOtpSubject.onNext(loginMatcher.group(1));
                            }
                        } else if (registerMatcher.matches()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                registerOtpSubject.onNext(registerMatcher.group("otp"));
                            } else {
                                registerOtpSubject.onNext(registerMatcher.group(1));
                            }
                        } else if(vidMatcher.matches()){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vidSubject.onNext(vidMatcher.group("vid"));
                            } else {
                                vidSubject.onNext(vidMatcher.group(1));
                            }
                        }

                    }

                } catch (Exception e) {
                    // Any failure, such as a bad regex from preferences or a missing named group,
                    // is dropped here and stops processing of the remaining messages in this
                    // broadcast.
                    e.getMessage();
                }

            }
        }
    }
}
