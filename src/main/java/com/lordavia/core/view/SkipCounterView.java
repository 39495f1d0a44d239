/*
 * A countdown on a main-looper Handler: start() resets remaining to duration and runs tick at
 * once, and each tick shows the whole seconds left and reposts itself a second later until
 * remaining reaches zero. setDuration must come before start, else duration is 0 and the first
 * tick times out.
 */
package com.lordavia.core.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lordavia.core.R;

/**
 * Counts the duration down after start(), showing the seconds left; it can be skipped while it
 * counts. The end calls onTimeOut, stop() calls onCancel.
 */
public class SkipCounterView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration;
    private long remaining;
    private boolean counting;
    private OnTimeOutListener onTimeOutListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                counting = false;
                if (onTimeOutListener != null) {
                    onTimeOutListener.onTimeOut();
                }
                return;
            }
            // Rounds up: with duration 2500 the ticks show 3, 2 and 1 for remaining 2500, 1500 and
            // 500, then remaining is -500 and the next tick times out.
            setText(getResources().getString(R.string.skip, (remaining + 999) / 1000));
            remaining -= 1000;
            handler.postDelayed(this, 1000);
        }
    };

    public SkipCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnTimeOutListener(OnTimeOutListener onTimeOutListener) {
        this.onTimeOutListener = onTimeOutListener;
    }

    public void start() {
        // Drops a pending tick so a second start() does not run two chains at once.
        handler.removeCallbacks(tick);
        remaining = duration;
        counting = true;
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
        // onCancel is reported even when no count was running.
        counting = false;
        if (onTimeOutListener != null) {
            onTimeOutListener.onCancel();
        }
    }

    public boolean canSkip() {
        return counting;
    }

    public interface OnTimeOutListener {
        void onTimeOut();

        void onCancel();
    }
}
