/*
 * A custom OTP entry view that inflates its layout, caches the typed code from the text field and,
 * once the text is exactly six digits, pushes it to subscribers of getOtpListener; resend clicks
 * go out through getOtpResendListener. Callers move it between states with showOtpEntry,
 * setOtpGenerationStatus, showErrorState and showFailure, which toggle the entry, resend, title,
 * error and countdown areas. A java.util.Timer counts down the code's validity once per second on
 * its own thread and sends mm:ss text through messageSubject, which is observed on the Android
 * main thread. When the count reaches zero the resend area appears. remainingSeconds is shared by
 * the timer thread, the UI callbacks and the attach/detach pair, which pause and resume the
 * countdown.
 */
package com.ralnenor.simplycash.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rx.text.TextChangeObservables;
import app.rx.view.RxViewObservables;
import app.ui.AppUtils;
import rx.android.schedulers.AndroidSchedulers;

import com.ralnenor.simplycash.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import rx.subjects.PublishSubject;

public class SimpleOtpView extends FrameLayout {

    TextView titleView;
    public MaterialEditText otpEditText;
    TextView resendButton;
    LinearLayout resendLayout;
    LinearLayout enterLayout;
    LinearLayout rootLayout;
    TextView errorView;
    TextView validForView;


    /**
     * Seconds left in the countdown. The timer thread reads and decrements it, and the UI thread
     * writes it. startCountdownSeconds stores one less than it is given, and zero means no
     * countdown is running.
     */
    int remainingSeconds = 900;
    /**
     * Last text seen in the OTP field, kept in step by the text-change subscription; getOtp checks
     * this copy, not the field itself.
     */
    String otpText = "";

    /**
     * Emits each complete six-digit code; exposed read-only by getOtpListener.
     */
    PublishSubject<String> otpSubject = PublishSubject.create();
    /**
     * Emits 1 on every resend click, before the view resets itself.
     */
    PublishSubject<Integer> resendSubject = PublishSubject.create();

    /**
     * Carries countdown text from the timer thread to validForView on the main thread.
     */
    PublishSubject<String> messageSubject = PublishSubject.create();

    Timer timer;
    /**
     * Set when the view is detached mid-countdown so onAttachedToWindow knows to resume it.
     */
    boolean countdownPaused;

    public SimpleOtpView(Context context) {
        super(context);
        initView(context, null);
    }

    public SimpleOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SimpleOtpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Inflates into this view itself (attachToRoot true), so the children found are its
     * descendants. The code field is then sized to wrap its content, with a 200-pixel minimum and
     * wide letter spacing. Listeners are bound last because they use every field assigned above.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.layout_simple_otp, this, true);
        titleView = (TextView) view.findViewById(R.id.simpleOtpTitleTv);
        resendButton = (TextView) view.findViewById(R.id.simpleOtpResentOtpBt);
        resendLayout = (LinearLayout) view.findViewById(R.id.simpleOtpResendOtpLL);
        enterLayout= (LinearLayout) view.findViewById(R.id.simpleOtpEnterLL);
        rootLayout=(LinearLayout)view.findViewById(R.id.simpleOtpRootLL);
        validForView = (TextView) view.findViewById(R.id.simpleOtpValidForTv);
        otpEditText = (MaterialEditText) view.findViewById(R.id.simpleOtpDataEt);
        otpEditText.setPaddings(20,0,20,0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) otpEditText.getLayoutParams();
        params.width=LinearLayout.LayoutParams.WRAP_CONTENT;
        otpEditText.setLayoutParams(params);
        otpEditText.setMinimumWidth(200);
        otpEditText.setLetterSpacing(1.0f);
        errorView = (TextView) view.findViewById(R.id.simpleOtpErrorTv);
        bindInputListeners();
    }

    private void bindInputListeners()
    {
        TextChangeObservables.textChanges(otpEditText).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CharSequence charSequence) {
                // A null sequence is stored as empty so getOtp never reads null. Every change,
                // including a clear, re-checks completeness, so each edit that leaves six digits
                // emits again, even for the same code.
                if (charSequence != null) {
                    otpText = charSequence.toString();
                } else {
                    otpText = "";
                }
                publishOtpIfComplete();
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
                resetForResend();
            }
        });

        // Values are pushed from the Timer thread; observeOn(mainThread) delivers them to setText
        // on the main thread, where views may be changed.
        messageSubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
                // nothing to do
            }

            @Override
            public void onNext(String countdownText) {
                validForView.setText(countdownText);
            }
        });

        otpEditText.requestFocus();
    }

    /**
     * Subscribers hear about the resend first, and only then are the error, code and countdown
     * cleared. hideValidFor cancels the countdown through cancelCountdown, which also shows the
     * resend area. The visibility changes are posted to the main thread, so they land after this
     * method returns.
     */
    private void resetForResend() {
        resendSubject.onNext(1);
        clearError();
        showEnterLayout();
        clearOtp();
        hideValidFor();
        otpEditText.requestFocus();
    }

    /**
     * Emits only when getOtp returns a non-empty value, that is, a six-digit text; partial input
     * sends nothing.
     */
    public void publishOtpIfComplete() {
        String otp = getOtp();
        if (!otp.isEmpty()) {
            otpSubject.onNext(otp);
        }
    }

    public void clearOtp() {
        // Setting null clears the field and fires a text change, which resets otpText to empty.
        otpEditText.setText(null);
    }

    public void resetOtpInput()
    {
        clearOtp();
        hideEnterLayout();
    }

    public void showEnterLayout()
    {
        // Each visibility helper wraps its change in a one-item Observable observed on the main
        // thread. It may therefore be called from any thread, including the Timer thread, but the
        // change is applied later, not before the call returns. Here the emitted value is ignored,
        // and the check skips setVisibility when the area is already visible.
        Observable.just(View.VISIBLE).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
                // nothing to do
            }

            @Override
            public void onNext(Integer visibility) {
                if(SimpleOtpView.this.enterLayout.getVisibility()!=View.VISIBLE)
                    SimpleOtpView.this.enterLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideEnterLayout()
    {
        Observable.just(View.GONE).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
                // nothing to do
            }

            @Override
            public void onNext(Integer visibility) {
                if(SimpleOtpView.this.enterLayout.getVisibility()!=View.GONE)
                    SimpleOtpView.this.enterLayout.setVisibility(View.GONE);
            }
        });
    }

    public void showResendLayout()
    {
        Observable.just(View.VISIBLE).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
// nothing to do
            }

            @Override
            public void onNext(Integer visibility) {
                SimpleOtpView.this.resendLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideResendLayout()
    {
        Observable.just(View.GONE).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
// nothing to do
            }

            @Override
            public void onNext(Integer visibility) {
                SimpleOtpView.this.resendLayout.setVisibility(View.GONE);
            }
        });
    }

    public void showValidFor()
    {
        Observable.just(View.VISIBLE).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
// nothing to do
            }

            @Override
            public void onNext(Integer visibility) {
                SimpleOtpView.this.validForView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideValidFor()
    {
        // Cancelling stops the timer before the countdown text is hidden. cancelCountdown also
        // shows the resend area, so hiding the countdown here always brings resend back.
        cancelCountdown();
        Observable.just(View.GONE).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
// nothing to do
            }

            @Override
            public void onNext(Integer visibility) {
                // Unlike the other helpers, this applies the emitted value, GONE.
                SimpleOtpView.this.validForView.setVisibility(visibility);
            }
        });
    }

    /**
     * Sets visibility directly, so it must run on the main thread; the entry area is hidden
     * asynchronously through resetOtpInput. Unlike showFailure, it leaves the title alone and does
     * not stop a running countdown.
     */
    public void showErrorState(String error) {
        rootLayout.setVisibility(VISIBLE);
        resendLayout.setVisibility(View.GONE);
        validForView.setVisibility(GONE);
        setError(error);
        resetOtpInput();
    }

    /**
     * The resend area is hidden directly, but hideValidFor then cancels the countdown and shows
     * resend again on the main thread, so the net result is resend visible with the title and
     * countdown hidden.
     */
    public void showFailure(String message) {
        rootLayout.setVisibility(View.VISIBLE);
        resendLayout.setVisibility(GONE);
        resetOtpInput();
        hideTitle();
        hideValidFor();
        setError(message);
    }

    /**
     * The title is made visible and set on the main thread; message is final so the inner
     * subscriber can read it.
     */
    public void setInfoMessage(final String message)
    {
        Observable.just(VISIBLE).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
                // nothing to do
            }

            @Override
            public void onNext(Integer visibility) {
                if(SimpleOtpView.this.titleView.getVisibility()!=VISIBLE)
                    SimpleOtpView.this.titleView.setVisibility(VISIBLE);
                SimpleOtpView.this.titleView.setText(message);
            }
        });
    }

    /**
     * Changes views directly, so callers must be on the main thread. Underscores become spaces, so
     * "INVALID_OTP" shows as "INVALID OTP", and the soft keyboard is hidden.
     */
    public void setError(String error)
    {
        if(rootLayout.getVisibility()!=VISIBLE)
            rootLayout.setVisibility(VISIBLE);
        if(errorView.getVisibility()!=VISIBLE)
            errorView.setVisibility(View.VISIBLE);
        errorView.setText(error.replaceAll("_"," "));
        AppUtils.hideKeyboard(errorView);
    }

    /**
     * Hides the error view and empties its text, both on the main thread, in that order.
     */
    public void clearError()
    {
        hideErrorView();
        Observable.just(View.GONE).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
                // nothing to do
            }

            @Override
            public void onNext(Integer visibility) {
                SimpleOtpView.this.errorView.setText("");
            }
        });
    }

    public void hideErrorView() {
        Observable.just(View.GONE).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
                // nothing to do
            }

            @Override
            public void onNext(Integer visibility) {
                if(SimpleOtpView.this.errorView.getVisibility()!=View.GONE)
                    SimpleOtpView.this.errorView.setVisibility(View.GONE);
            }
        });
    }


    public void hideTitle() {
        Observable.just(View.VISIBLE).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // nothing to do
            }

            @Override
            public void onError(Throwable e) {
                // nothing to do
            }

            @Override
            public void onNext(Integer visibility) {
                if(SimpleOtpView.this.titleView.getVisibility()!=View.GONE)
                    SimpleOtpView.this.titleView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns "" unless the text is exactly six digits, so "" means "not complete". The digits
     * are kept as typed, leading zeros included.
     */
    public String getOtp() {
        boolean isDigit = TextUtils.isDigitsOnly(otpText);
        return (otpText.length() == 6 && isDigit) ? otpText : "";
    }

    public void hideRoot()
    {
        rootLayout.setVisibility(GONE);
    }


    /**
     * Opens entry mode: shows the root and entry area, clears the code and error, and sets the
     * title to message. It then starts a countdown of validityMinutes minutes, replacing any
     * running one.
     */
    public void showOtpEntry(String message,int validityMinutes) {
        rootLayout.setVisibility(VISIBLE);
        showEnterLayout();
        clearOtp();
        clearError();
        setInfoMessage(message);
        remainingSeconds = validityMinutes;
        // Callers pass R.integer.OTP_COUNTDOWN_TIME, which is in minutes, as startCountdown takes.
        startCountdown(validityMinutes);
        otpEditText.requestFocus();
    }

    /**
     * When true, takes the same path as showOtpEntry, with the length read from the
     * OTP_COUNTDOWN_TIME integer resource. When false, hides the title and entry area, shows
     * message as an error and stops the countdown, which brings up resend.
     */
    public void setOtpGenerationStatus(Boolean status,String message)
    {
        if(status)
        {
            setInfoMessage(message);
            clearOtp();
            showEnterLayout();
            clearError();
            startCountdown(getContext().getResources().getInteger(R.integer.OTP_COUNTDOWN_TIME));
        }
        else
        {
            hideTitle();
            resetOtpInput();
            setError(message);
            hideValidFor();

        }
    }

    /**
     * Converts minutes to seconds: 15 becomes 900.
     */
    public void startCountdown(int minutes) {
        startCountdownSeconds(minutes * 60);
    }

    /**
     * Stores seconds - 1 because the first tick runs at once: with 900, the first message shows
     * 14:59 (899 / 60 = 14, 899 % 60 = 59). Any existing timer is cancelled and replaced, because
     * a cancelled Timer cannot schedule again, so only one countdown runs at a time.
     */
    private void startCountdownSeconds(int seconds) {
        hideResendLayout();
        showValidFor();
        remainingSeconds = seconds - 1;
        if (timer == null) {
            timer = new Timer();
        } else {
            timer.cancel();
            timer = null;
            timer= new Timer();
        }
        // ticks once per second, publishing the remaining time as mm:ss
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // While seconds remain, the tick publishes and counts down. At zero it stops the
                // timer through hideValidFor and cancelCountdown and brings up resend.
                if (remainingSeconds > 0) {
                    int currentMinute = (remainingSeconds / 60);
                    int currentSecond = remainingSeconds % 60;
                    if (currentMinute < 0) {
                        currentMinute = 0;
                    }
                    // Minutes and seconds 0 to 9 get a leading zero: 65 seconds shows "01:05".
                    String currentMValue = currentMinute >= 0 && currentMinute < 10 ? "0" + currentMinute : currentMinute + "";
                    String currentSValue = currentSecond >= 0 && currentSecond < 10 ? "0" + currentSecond : currentSecond + "";
                    // At 1 nothing is published, so the last text shown is "00:02". Two more ticks
                    // bring the count to zero, and then the resend area replaces it.
                    if(remainingSeconds > 1) {
                        messageSubject.onNext(getResources().getString(R.string.otpResendAfterMessage) + currentMValue + ":" + currentSValue);

                    }
                    remainingSeconds--;
                } else {
                    hideValidFor();
                    showResendLayout();
                }
            }
        }, 0, 1000);
    }

    public void setReadOtp(final String message)
    {
       // Only a six-character message is written. The text-change listener then checks it for
       // digits and publishes it like typed input.
       if(message.length()==6)
       {
           otpEditText.setText(message);
       }
    }

    /**
     * Zero marks the countdown as finished so onDetachedFromWindow won't pause it. The timer
     * reference is kept, and startCountdownSeconds replaces it.
     */
    public void cancelCountdown() {
        remainingSeconds = 0;
        if(timer!=null)
        {
            timer.cancel();
        }

        showResendLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a live countdown is paused. The timer is dropped so it stops firing while
        // off-screen, and remainingSeconds keeps the point reached.
        if (timer != null && remainingSeconds > 0) {
            timer.cancel();
            timer = null;
            countdownPaused = true;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countdownPaused) {
            countdownPaused = false;
            // Adds one back because startCountdownSeconds subtracts one: with 300 left it resumes
            // at 300, and the first tick shows 05:00.
            startCountdownSeconds(remainingSeconds + 1);
        }
    }

    /**
     * Read-only views of the subjects, so callers can subscribe but not emit.
     */
    public Observable<String> getOtpListener() {
        return otpSubject.asObservable();
    }

    public Observable<Integer> getOtpResendListener() {
        return resendSubject.asObservable();
    }

}
