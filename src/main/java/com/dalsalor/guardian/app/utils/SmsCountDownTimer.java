/*
 * Shows a countdown in seconds on a text view and puts its original label back at the end.
 */
package com.dalsalor.guardian.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts down on the send-code view, which stays disabled until the time is up or the timer is stopped. */
public class SmsCountDownTimer extends CountDownTimer {
    private final TextView view;
    private final CharSequence text;

    public SmsCountDownTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        // onFinish restores the label the view had when the timer was built.
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Rounds up, so 59001 ms left shows "60s" and 1000 ms shows "1s".
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(text);
    }

    public void cancelTimer() {
        // cancel() does not call onFinish, so it is called here by hand to re-enable the view and
        // restore its label.
        cancel();
        onFinish();
    }

    public void stop() {
        cancelTimer();
    }
}
