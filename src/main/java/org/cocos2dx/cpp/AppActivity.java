/*
 * Starts the game: onCreate initializes PaymentJoy, then SdkAPI, then JniTestHelper, handing the
 * last one this activity and a main-looper handler. Message 1 starts a payment and reports the
 * result through JniTestHelper.GetBuy or GeFailure. Messages 6 to 13 show a thanks toast.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

import java.util.HashMap;
import java.util.Map;

public class AppActivity extends Activity {

    /**
     * Bound to the main looper, so payment and toasts run on the UI thread whichever thread sends
     * the message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // 计费点从1开始
                Map<String, Object> paymentMap = new HashMap<>();
                // SIM_ID 5 gives charge point 6.
                paymentMap.put("CHARGE_POINT", String.valueOf(JniTestHelper.SIM_ID + 1));
                PaymentJoy.pay(paymentMap, new PaymentCallback() {
                    @Override
                    public void onCallback(int code, String message, String detail) {
                        Log.i("AppActivity", "pay: " + code + " " + message + " " + detail);
                        // Any code other than 100, 101 included, counts as a failure.
                        if (code == 100) {
                            JniTestHelper.GetBuy();
                        } else {
                            JniTestHelper.GeFailure();
                        }
                    }
                });
            } else if (msg.what >= 6 && msg.what <= 13) {
                Toast.makeText(AppActivity.this, "感谢您的支持！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentJoy.init(this);
        SdkAPI.init(this);
        JniTestHelper.init(this, this, mHandler);
    }
}
