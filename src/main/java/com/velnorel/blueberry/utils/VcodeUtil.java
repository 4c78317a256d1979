/*
 * Runs a countdown on a button. start disables the button and shows the seconds left on each tick.
 * When time runs out the default text comes back, the button is re-enabled and an optional
 * listener is told.
 */
package com.velnorel.blueberry.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

public class VcodeUtil
{
    private Button btnVcode; 
    private CountDownTimer mCountDownTimer;

    public VcodeUtil(final Button btnVcode, final String defultString, final String timeString, long max, long interval){
        this.btnVcode =  btnVcode;
        
        // max and interval are given in seconds and converted to milliseconds here.
        mCountDownTimer = new CountDownTimer(max * 1000, interval * 1000) {
            // With the margin, a tick at 58995 ms shows 59 instead of 58.
            public void onTick(long millisUntilFinished) {
                // small margin before truncating to whole seconds
                btnVcode.setText("" + (millisUntilFinished + 15) /1000);
            }

            public void onFinish() {
                btnVcode.setText(defultString);
                btnVcode.setEnabled(true);
                if (mOnFinishListener != null){
                    mOnFinishListener.finish();
                }
            }
        };
        
    }
    
    
    public void start(){
        btnVcode.setEnabled(false);
        // The text turns white while counting; onFinish does not restore the color.
        btnVcode.setTextColor(Color.WHITE);
        mCountDownTimer.start();
    }
    
    private OnFinishListener mOnFinishListener;
    
    public interface OnFinishListener{
        void finish();
    }
}
