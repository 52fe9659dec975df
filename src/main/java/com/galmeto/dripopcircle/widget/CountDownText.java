/*
 * Text view that works as a resend-code button with a countdown. A CountDownTimer built in the
 * constructor calls countTick on each interval, which shows the remaining seconds and disables the
 * view. At the end it calls countDownFinish, which re-enables the view and restores the caller's
 * label. countDownStart stores the label and the background switch before starting the timer, so
 * both must be passed on every start. resetCount stops the timer and applies the finish state at
 * once.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码倒计时的textview
 */
public class CountDownText extends AppCompatTextView{

    //總共時間
    private long millisInFuture = 60000;
    //秒
    private long countDownInterval = 1000;

    private Context context;

    private TimeCount count ;

    /**
     * Label shown again when the countdown ends, supplied by countDownStart.
     */
    private String type;

    /**
     * When true, the background color switches along with the text on each tick and at finish.
     */
    private boolean flag;

    public CountDownText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // Built once, using the field values at construction time: 60000 ms in total, ticking
        // every 1000 ms.
        count=new TimeCount(getMillisInFuture(),getCountDownInterval());
    }

    /**
     * 倒计时结束执行该事件
     */
    private void countDownFinish(){
        setEnabled(true);
        setText(type);
        if (flag) {
            setBackgroundColor(Color.parseColor("#208fec"));
        }
    }

    /**
     * 倒计时运行执行改事件
     * @param millisUntilFinished
     */
    private void countTick(long millisUntilFinished){
        // Integer division drops the fraction, so 59400 ms left shows "59s后重新获取".
        setText(millisUntilFinished / 1000 +"s后重新获取");
        setEnabled(false);
        if (flag) {
            setBackgroundColor(Color.parseColor("#cdcdcd"));
        }
    }

    /**
     * 开始请求验证码倒计时并且校验手机号码
     * @param phone
     * @param context
     */
    public void countDownStart(String phone,Context context, String type, boolean flag){
        // Only an empty phone string blocks the start: it shows a toast and leaves the view
        // enabled with its current text.
        if("".equals(phone)){
            Toast.makeText(context, "请填写手机号！", Toast.LENGTH_SHORT).show();
        }else {
            this.type = type;
            this.flag = flag;
            count.start();
        }
    }

    /**
     * 返回倒计时间隔
     */
    public long getCountDownInterval() {
        return countDownInterval;
    }

    public long getMillisInFuture() {
        return millisInFuture;
    }

    /**
     *重置倒计时时间
     */
    public void resetCount(){
        count.cancel();
        // Calling onFinish directly applies the end state at once, because cancel alone leaves the
        // view disabled and showing the last tick's text.
        count.onFinish();
    }

    public void setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    /**
     * Same start as the other overload, without the phone check.
     */
    public void countDownStart(String type, boolean flag){
        this.type = type;
        this.flag = flag;
        count.start();
    }

    /**
     * 倒计时类，当时间为0的时候，按钮改为可点击状态
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 第一个参数是总时间长度，第二个参数是时间间隔
        }

        @Override
        public void onFinish() {
            countDownFinish();
        }


        @Override
        public void onTick(long millisUntilFinished) {
            countTick(millisUntilFinished);
        }
    }

}
