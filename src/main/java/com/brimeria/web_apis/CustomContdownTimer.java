/*
 * Abstract CountDownTimer subclass that passes the total duration and tick interval unchanged to
 * its parent.
 */
package com.brimeria.web_apis;

import android.os.CountDownTimer;

public abstract class CustomContdownTimer extends CountDownTimer {


    public CustomContdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

}
