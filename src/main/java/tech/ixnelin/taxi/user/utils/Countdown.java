/*
 * Runs a resend countdown on a TextView. setCountDown starts a background thread that lowers time
 * once a second and posts each label change to mHandler, so the view is only touched on the
 * handler's thread. At zero the view is enabled again with the get-code text, and time is reset
 * for the next start.
 */
package tech.ixnelin.taxi.user.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import ltd.delite.chaotong.user.R;

public class Countdown {
    private int settingTime;
    private TextView tvCode;
    private int time;
    private Context context;
    /**
     * Bound to the looper of the thread that constructs Countdown, so it must be built on the
     * thread that owns tvCode.
     */
    private Handler mHandler = new Handler();
    private Thread runningThread;

    public Countdown(Context c, int settingTime, TextView tvCode) {
        this.settingTime = settingTime;
        this.tvCode = tvCode;
        time = this.settingTime;
        this.context = c;
    }

    /**
     * Starts a countdown thread, unless one is already counting down the time field.
     */
    public void setCountDown() {
        if (runningThread != null && runningThread.isAlive()) {
            return;
        }
        Thread mClassThread = new Thread(new ClassCut());
        runningThread = mClassThread;
        mClassThread.start();
    }

    //倒计时
    class ClassCut implements Runnable {
        @Override
        public void run() {
            while (true) {
                if (time > 0) {
                    time--;
                    mHandler.post(new Runnable() {
                        public void run() {
                            // Reads time when the runnable executes, not when it was posted, so
                            // with settingTime 60 the first label is normally "59s后重发".
                            tvCode.setText(time + "s后重发");
                            tvCode.setClickable(false);
                            tvCode.setEnabled(false);

                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                } else {
                    //获取验证码
                    mHandler.post(new Runnable() {
                        public void run() {

                            tvCode.setClickable(true);
                            tvCode.setEnabled(true);
                            tvCode.setText(context.getResources().getString(R.string.register_get_code));
                        }
                    });
                    break;
                }
            }
            // Resetting here lets the next setCountDown start again from settingTime.
            time = settingTime;
        }
    }
}
