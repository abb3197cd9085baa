/*
 * Presents a six-cell one-time-code entry form with info, error, countdown and resend areas, and
 * reports events through subjects rather than callbacks. Each cell's text-change subscriber stores
 * its character in a digit slot and moves focus onward. emitOtpIfComplete publishes the joined
 * code on otpSubject once all six slots are filled, and resend clicks publish on resendSubject.
 * startCountdown runs a Timer on a background thread that pushes the remaining time through
 * countdownSubject and, when the time reaches zero, swaps the countdown text for the resend row.
 * Most show and hide helpers post their change to the main thread through an Observable, so they
 * can be called from the Timer thread and may take effect after they return.
 */
package com.ralnenor.simplycash.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnenor.simplycash.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Timer;
import java.util.TimerTask;

import app.rx.text.TextChangeObservables;
import app.rx.view.RxViewObservables;
import app.ui.AppUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import rx.subjects.PublishSubject;

public class OtpView extends FrameLayout {
    /**
     * Remaining seconds, written both by the Timer thread and by stopCountdown on the caller's
     * thread. A value of 0 or below makes the next tick end the countdown.
     */
    int countdownSeconds = 900;
    /**
     * Each digit slot holds "" or exactly one character, mirroring its cell, and getOtp relies on
     * that.
     */
    String firstDigit = "";
    String secondDigit = "";
    String thirdDigit = "";
    String fourthDigit = "";
    String fifthDigit = "";
    String sixthDigit = "";
    MaterialEditText firstChar;
    MaterialEditText secondChar;
    MaterialEditText thirdChar;
    MaterialEditText fourthChar;
    MaterialEditText fifthChar;
    MaterialEditText sixthChar;
    LinearLayout rootLayout;
    LinearLayout resendLayout;
    LinearLayout enterLayout;
    TextView resendButton;
    Timer timer;
    TextView errorText;
    TextView infoText;
    TextView validForText;
    /**
     * Publish subjects deliver only values emitted after a subscriber joins, so a code completed
     * before anyone subscribes to getOtpListener is not replayed.
     */
    PublishSubject<String> otpSubject = PublishSubject.create();
    PublishSubject<Integer> resendSubject = PublishSubject.create();
    /**
     * Carries countdown text from the Timer thread to the subscriber in setupListeners, which
     * updates validForText on the main thread.
     */
    PublishSubject<String> countdownSubject = PublishSubject.create();

    public OtpView(Context context) {
        super(context);
        initViews(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated into this view itself, so its root becomes a child of this
        // FrameLayout.
        View view = inflater.inflate(R.layout.layout_otp, this, true);
        infoText = view.findViewById(R.id.otpTitleTv);

        resendButton = view.findViewById(R.id.otpResentOtpBt);
        resendLayout = view.findViewById(R.id.otpResendOtpLL);
        enterLayout = view.findViewById(R.id.otpEnterLL);
        rootLayout = view.findViewById(R.id.otpRootLL);
        validForText = view.findViewById(R.id.otpValidForTv);

        firstChar = view.findViewById(R.id.otpFirstCharEt);
        secondChar = view.findViewById(R.id.otpSecondCharEt);
        thirdChar = view.findViewById(R.id.otpThirdCharEt);
        fourthChar = view.findViewById(R.id.otpFourthCharEt);
        fifthChar = view.findViewById(R.id.otpFifthCharEt);
        sixthChar = view.findViewById(R.id.otpSixthCharEt);
        errorText = view.findViewById(R.id.otpErrorTv);

        // Listeners are wired only after every child has been found, because each subscriber
        // refers to the next cell.
        setupListeners();
    }

    private void setupListeners() {
        // All six cells follow the same pattern. A single character fills the slot and moves focus
        // to the next cell with the cursor at its end, while empty or longer text clears the slot.
        // Clearing a cell leaves focus where it is.
        TextChangeObservables.textChanges(firstChar).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CharSequence s) {
                if (s != null && s.toString().length() == 1) {
                    firstDigit = s.toString();
                    secondChar.requestFocus();
                    secondChar.setSelection(secondChar.getText().length());
                } else {
                    firstDigit = "";
                }
                emitOtpIfComplete();
            }
        });

        TextChangeObservables.textChanges(secondChar).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CharSequence s) {
                if (s != null && s.toString().length() == 1) {
                    secondDigit = s.toString();
                    thirdChar.requestFocus();
                    thirdChar.setSelection(thirdChar.getText().length());
                } else {
                    secondDigit = "";
                }
                emitOtpIfComplete();
            }
        });

        TextChangeObservables.textChanges(thirdChar).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CharSequence s) {
                if (s != null && s.toString().length() == 1) {
                    thirdDigit = s.toString();
                    fourthChar.requestFocus();
                    fourthChar.setSelection(fourthChar.getText().length());
                } else {
                    thirdDigit = "";
                }
                emitOtpIfComplete();
            }
        });

        TextChangeObservables.textChanges(fourthChar).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CharSequence s) {
                if (s != null && s.toString().length() == 1) {
                    fourthDigit = s.toString();
                    fifthChar.requestFocus();
                    fifthChar.setSelection(fifthChar.getText().length());
                } else {
                    fourthDigit = "";
                }
                emitOtpIfComplete();
            }
        });

        TextChangeObservables.textChanges(fifthChar).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CharSequence s) {
                if (s != null && s.toString().length() == 1) {
                    fifthDigit = s.toString();
                    sixthChar.requestFocus();
                    sixthChar.setSelection(sixthChar.getText().length());
                } else {
                    fifthDigit = "";
                }
                emitOtpIfComplete();
            }
        });

        TextChangeObservables.textChanges(sixthChar).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CharSequence s) {
                // The last cell has no next cell, so a filled slot closes the keyboard instead.
                if (s != null && s.toString().length() == 1) {
                    sixthDigit = s.toString();
                    AppUtils.hideKeyboard(sixthChar);
                } else {
                    sixthDigit = "";
                }
                emitOtpIfComplete();
            }
        });

        RxViewObservables.clicks(resendButton).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Void aVoid) {
                resendOtp();
            }
        });

        // observeOn moves each countdown string onto the main thread. This is needed because the
        // Timer thread emits the strings and views may only be changed on the main thread.
        countdownSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        validForText.setText(s);
                    }
                });
        // Focus starts in the first cell so that typing begins there.
        firstChar.requestFocus();
    }

    private void resendOtp() {
        // The resend is emitted before the form resets. hideValidFor at the end also stops any
        // running countdown, which shows the resend row again until the next startCountdown.
        resendSubject.onNext(1);
        clearError();
        showEnterLayout();
        clearFields();
        hideValidFor();
        firstChar.requestFocus();
    }

    public void emitOtpIfComplete() {
        // This publishes again on every text change for as long as all six slots stay filled.
        String otp = getOtp();
        if (!otp.isEmpty()) {
            otpSubject.onNext(otp);
        }
    }

    public void clearFields() {
        // Setting null only empties the views. The stored digit slots are reset by the text-change
        // subscribers, not here.
        firstChar.setText(null);
        secondChar.setText(null);
        thirdChar.setText(null);
        fourthChar.setText(null);
        fifthChar.setText(null);
        sixthChar.setText(null);
    }

    public void reset() {
        clearFields();
        hideEnterLayout();
    }

    public void hideEnterLayout() {
        // The emitted value is only a trigger. Subscribing on a computation thread and observing
        // on the main thread lets this be called from any thread, and the visibility change
        // happens asynchronously.
        Observable.just(android.view.View.GONE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (enterLayout.getVisibility() != android.view.View.GONE) {
                            enterLayout.setVisibility(android.view.View.GONE);
                        }
                    }
                });
    }

    public void hideErrorText() {
        Observable.just(android.view.View.GONE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (errorText.getVisibility() != android.view.View.GONE) {
                            errorText.setVisibility(android.view.View.GONE);
                        }
                    }
                });
    }

    public void hideInfoText() {
        // The emitted 0 is ignored; only the delivery on the main thread matters.
        Observable.just(0)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (infoText.getVisibility() != android.view.View.GONE) {
                            infoText.setVisibility(android.view.View.GONE);
                        }
                    }
                });
    }

    public String getOtp() {
        // Each slot is either "" or one character, so length 6 means all six are filled. For
        // example, 0,1,2,3,4,5 gives "012345"; "" means not complete.
        String otp = firstDigit + secondDigit + thirdDigit + fourthDigit + fifthDigit + sixthDigit;
        if (otp.length() == 6) {
            return otp;
        } else {
            return "";
        }
    }

    public Observable<String> getOtpListener() {
        // asObservable hides the subject, so subscribers can listen but cannot push codes of their
        // own.
        return otpSubject.asObservable();
    }

    public Observable<Integer> getOtpResendListener() {
        return resendSubject.asObservable();
    }

    public void hideResendLayout() {
        Observable.just(android.view.View.GONE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        resendLayout.setVisibility(android.view.View.GONE);
                    }
                });
    }

    public void clearError() {
        hideErrorText();
        // The hide and the text reset are both posted to the main thread, in that order.
        Observable.just(android.view.View.GONE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        errorText.setText("");
                    }
                });
    }

    public void showEnterLayout() {
        Observable.just(android.view.View.VISIBLE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (enterLayout.getVisibility() != android.view.View.VISIBLE) {
                            enterLayout.setVisibility(android.view.View.VISIBLE);
                        }
                    }
                });
    }

    public void showValidFor() {
        Observable.just(android.view.View.VISIBLE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        validForText.setVisibility(android.view.View.VISIBLE);
                    }
                });
    }

    public void showResendLayout() {
        Observable.just(android.view.View.VISIBLE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        resendLayout.setVisibility(android.view.View.VISIBLE);
                    }
                });
    }

    public void startCountdown(int minutes) {
        hideResendLayout();
        showValidFor();
        // Subtracting one makes the first tick, which runs at once, show one second less: 15
        // minutes gives 899 seconds and a first message ending 14:59. 0 minutes gives -1, so the
        // first tick goes straight to the resend row.
        countdownSeconds = (minutes * 60) - 1;
        // A cancelled Timer cannot take new tasks, so a running one is cancelled and replaced.
        if (timer == null) {
            timer = new Timer();
        } else {
            timer.cancel();
            timer = null;
            timer = new Timer();
        }
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread once a second, and its text reaches the view only
                // through countdownSubject.
                if (countdownSeconds > 0) {
                    int minutes = countdownSeconds / 60;
                    int seconds = countdownSeconds % 60;
                    minutes = minutes < 0 ? 0 : minutes;
                    String minutesString =
                            minutes >= 0 && minutes < 10 ? ("0" + minutes) : ("" + minutes);
                    String secondsString =
                            seconds >= 0 && seconds < 10 ? ("0" + seconds) : ("" + seconds);
                    // At 1 second no text is published, so the last message shows 00:02. The next
                    // tick decrements to 0, and the tick after that ends the countdown.
                    if (countdownSeconds > 1) {
                        countdownSubject.onNext(
                                getResources().getString(R.string.otpResendAfterMessage)
                                        + minutesString + ":" + secondsString);
                    }
                    countdownSeconds--;
                } else {
                    // hideValidFor cancels the timer from within its own task and, through
                    // stopCountdown, shows the resend row. showResendLayout then posts the same
                    // change again.
                    hideValidFor();
                    showResendLayout();
                }
            }
        }, 0, 1000);
    }

    public void hideValidFor() {
        // Stopping first cancels the ticks that would otherwise keep updating the text being
        // hidden.
        stopCountdown();
        Observable.just(android.view.View.GONE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The emitted GONE value is applied directly as the visibility.
                        validForText.setVisibility(integer);
                    }
                });
    }

    public void stopCountdown() {
        // Zero also makes onDetachedFromWindow skip its cleanup. The timer field stays set after
        // cancelling, and startCountdown replaces it.
        countdownSeconds = 0;
        if (timer != null) {
            timer.cancel();
        }
        // Stopping always reveals the resend row, whether the countdown ran out or was cut short.
        showResendLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends any running countdown as if it had run out, leaving the resend row available.
        if (timer != null && countdownSeconds > 0) {
            hideValidFor();
        }
        super.onDetachedFromWindow();
    }

    public void setError(String message) {
        // Unlike most helpers here, this changes views directly on the calling thread, so it must
        // be called from the main thread.
        if (rootLayout.getVisibility() != View.VISIBLE) {
            rootLayout.setVisibility(View.VISIBLE);
        }
        if (errorText.getVisibility() != View.VISIBLE) {
            errorText.setVisibility(View.VISIBLE);
        }
        // Underscores become spaces, so INVALID_CODE shows as INVALID CODE. A null message throws
        // here.
        errorText.setText(message.replaceAll("_", " "));
        AppUtils.hideKeyboard(errorText);
    }

    public void setInfoMessage(String message) {
        Observable.just(0)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (infoText.getVisibility() != android.view.View.VISIBLE) {
                            infoText.setVisibility(android.view.View.VISIBLE);
                        }
                        infoText.setText(message);
                    }
                });
    }

    public void setOtpGenerationStatus(Boolean status, String message) {
        // status is unboxed, so it must not be null. On success the cells are cleared and reopened
        // and the countdown starts from the resource minute count. On failure the cells are
        // cleared and hidden, the error is shown and the countdown is stopped, which leaves the
        // resend row visible.
        if (status) {
            setInfoMessage(message);
            clearFields();
            showEnterLayout();
            clearError();
            startCountdown(getContext().getResources().getInteger(R.integer.OTP_COUNTDOWN_TIME));
        } else {
            hideInfoText();
            reset();
            setError(message);
            hideValidFor();
        }
    }

    public void setReadOtp(String otp) {
        // Other lengths are ignored. Each setText passes through that cell's text-change
        // subscriber, so 482913 fills the six slots in order and the code is published once the
        // sixth cell fills.
        if (otp.length() == 6) {
            firstChar.setText(otp.substring(0, 1));
            secondChar.setText(otp.substring(1, 2));
            thirdChar.setText(otp.substring(2, 3));
            fourthChar.setText(otp.substring(3, 4));
            fifthChar.setText(otp.substring(4, 5));
            sixthChar.setText(otp.substring(5, 6));
        }
    }
}
