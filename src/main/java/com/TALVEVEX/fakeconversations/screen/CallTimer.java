/*
 * Countdown timer that counts up on each tick and writes the count as mm:ss into the call
 * activity's time view; the countdown length only bounds how long ticks keep arriving.
 */
package com.TALVEVEX.fakeconversations.screen;

import android.os.CountDownTimer;

class CallTimer extends CountDownTimer {
    private final Flam_Call_Activity_Bana activity;

    /**
     * Counts ticks, not measured time, so it reads as seconds only when countDownInterval is 1000
     * ms.
     */
    int elapsedSeconds = 0;

    CallTimer(Flam_Call_Activity_Bana activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        elapsedSeconds = elapsedSeconds + 1;
        int[] arrMs = Flam_Call_Activity_Bana.splitMinutesSeconds(elapsedSeconds);

        // Index 1 feeds the seconds and index 0 the minutes, and a part below 10 gets a leading
        // zero, so {1, 5} shows as 01:05.
        String secs = arrMs[1] < 10 ? "0" + arrMs[1] : String.valueOf(arrMs[1]);
        String mins = arrMs[0] < 10 ? "0" + arrMs[0] : String.valueOf(arrMs[0]);
        activity.timeView.setText(mins + ":" + secs);
    }

    @Override
    public void onFinish() {
    }
}
