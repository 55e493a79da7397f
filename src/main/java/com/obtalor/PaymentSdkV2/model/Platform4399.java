/*
 * Adapts the 4399 single-player operate-center SDK to the payment adapter. onCreate reads the app
 * key, app name and orientation from config, builds the SDK config and registers a recharge
 * listener. pay fetches an order id from a server on a pool thread, then starts the SDK recharge
 * on the main thread with the chosen charge point's name and price. Results reach the callback
 * stored by pay, either from the listener or from checkOrderid, which polls order status on a new
 * thread. onCreate must run before pay, because pay uses the pool, handler and operate center that
 * onCreate creates.
 */
package com.obtalor.PaymentSdkV2.model;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.fxlib.util.android.FAUtil;
import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.support.utils.Support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class Platform4399 extends PlatformAdapter {

    private String mAppKey;
    private String mAppName;

    private ExecutorService mThreadPool;
    private Handler mMainHandler;
    SingleOperateCenter mOpeCenter;
    private PaymentCallback mPayCallback = null;
    private boolean initsuc = false;
    private boolean ispayok = false;
    /**
     * Order id from the server's order response; it is set on the main thread in pay and read by
     * the polling thread in checkOrderid.
     */
    private String ltOrderId;
    /**
     * Delays in milliseconds before each status poll in checkOrderid; they are waited in sequence,
     * so the checks happen about 3, 13 and 43 seconds after polling starts.
     */
    public static String[] Interval = {"3000", "10000", "30000"};

    public void checkOrderid() {
        FALog.i(">> checkOrderid()>> OrderIds==" + ltOrderId);
        // With no network, failure code 101 is reported at once and no polling thread is started.
        if (!FAUtil.isNetworkAvailable(getActivity())) {
            if (mPayCallback != null) {
                mPayCallback.onCallback(101, "支付失败", "未联网无法查询");
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each pass sleeps, then checks the order. Status 1 reports success and stops.
                    // Status 0 reports failure only on the last pass, so an unpaid order is
                    // retried until the intervals run out. Any other status is skipped without a
                    // report.
                    for (int i = 0; i < Interval.length; i++) {
                        Thread.sleep(Long.parseLong(Interval[i]));
                        String retData = new Support().check(ltOrderId);
                        FALog.i("retData=" + retData);
                        JSONObject retJson = new JSONObject(retData);
                        if (retJson != null && retJson.has("status") && retJson.optInt("status", 0) == 1) {
                            if (mPayCallback != null) {
                                mPayCallback.onCallback(100, "支付成功", "");
                            }
                            return;
                        } else if (retJson != null && retJson.has("status") && retJson.optInt("status", 0) == 0) {
                            if (i == Interval.length - 1 && mPayCallback != null) {
                                mPayCallback.onCallback(101, "支付失败", "未查询");
                            }
                        }
                    }
                } catch (Exception e) {
                    // An interrupted sleep, an unparsable interval or a reply that is not JSON
                    // ends polling with failure code 101 and the exception text.
                    if (mPayCallback != null) {
                        mPayCallback.onCallback(101, "支付失败", "报错" + e);
                    }
                }
            }
        }).start();

    }

    public static void onCreateOfApplication(Context context) {

    }

    public static void attachBaseContextOfApplication(Context context) {

    }

    @Override
    public void onCreate(PaymentCallback callback) {

        mThreadPool = Executors.newCachedThreadPool();
        mMainHandler = new Handler(Looper.getMainLooper());
        // Any value other than the exact string false selects landscape orientation in the builder
        // below.
        String isLandscape = getDefaultConfig(getActivity(), "is_landscape", "false");
        mAppKey = getPaymentConfig().optString("4399Config.appKey");
        mAppName = getPaymentConfig().optString("appName");
        mOpeCenter = SingleOperateCenter.getInstance();
        FALog.i("mAppKey =" + mAppKey);
        FALog.i("mAppName =" + mAppName);
        initsuc = true;
        new OperateCenterConfig.Builder(getActivity()).setDebugEnabled(true).setOrientation(isLandscape.equals("false") ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).setSupportExcess(true).setGameKey(mAppKey).setGameName(mAppName).build();

        SingleOperateCenter.SingleRechargeListener singleRechargeListener = new SingleOperateCenter.SingleRechargeListener() {
            @Override
            public void onRechargeFinished(boolean isOK, String message) {
                FALog.d("Pay: [" + isOK + ", " + message + "]");
                if (!isOK) {
                    mPayCallback.onCallback(101, "支付失败", message);
                }
                // A message containing this pending text starts checkOrderid, which polls the
                // server for the final order state.
                if (message.contains("等待查询结果和发放物品")) {
                    checkOrderid();
                }
            }

            @Override
            public boolean notifyDeliverGoods(boolean isOK, RechargeOrder order) {
                FALog.i("notifyDeliverGoods");
                // The return value tells the SDK whether goods were delivered: true only when
                // isOK, after success code 100 has been reported.
                ispayok = true;
                if (isOK) {
                    FALog.d("单机充值发放物品, [" + order + "]");

                    if (mPayCallback != null) {
                        mPayCallback.onCallback(100, "支付成功", "");
                    }
                    return true;
                } else {

                    if (mPayCallback != null) {
                        mPayCallback.onCallback(101, "支付失败", "单机充值查询到的订单状态不正常，建议不要发放物品");
                    }
                    FALog.d("单机充值查询到的订单状态不正常，建议不要发放物品");
                    return false;
                }
            }
        };
        mOpeCenter.init(getActivity(), singleRechargeListener);

    }


    @Override
    protected void pay(final PaymentCallback callback) {
        // Stored before the network check, so that later results from the listener and from
        // polling reach the most recent caller.
        mPayCallback = callback;
        if (!FAUtil.isNetworkAvailable(getActivity())) {

            callback.onCallback(101, "网络不可用", "网络不可用");
            return;
        }
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The order request runs on a pool thread. Only a response with status 1 moves
                    // on to the SDK recharge; any other status reports an order failure.
                    String resp = getOrderinfo("http://payment.example/single_m4399/order", null);
                    FALog.i("resp:" + resp);
                    final JSONObject respJson = new JSONObject(resp);
                    if (respJson.getInt("status") == 1) {
                        // Posted to the main-looper handler so that the SDK recharge call, which
                        // takes the activity, runs on the main thread.
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                try {

                                    ltOrderId = respJson.getJSONObject("data").getString("orderId");
                                    // The charge point picks the config key; for example, the
                                    // value 2 reads charges.chargePoint_2 for goodsName and
                                    // goodsPrice.
                                    String chargeIndex = (String) getPaymentMap().get("CHARGE_POINT");
                                    JSONObject chargePoint = getPaymentConfig().optJSONObject("charges.chargePoint_" + chargeIndex);
                                    String goodsName = chargePoint.optString("goodsName");
                                    String goodsPrice = chargePoint.optString("goodsPrice");

                                    mOpeCenter.recharge(getActivity(), goodsPrice, goodsName, ltOrderId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onCallback(101, "支付失败error", null);
                                }
                            }
                        });
                    } else {
                        callback.onCallback(101, "下单失败，请稍后", null);
                    }
                } catch (Exception e) {
                    // Any network or JSON error in the order request becomes failure code 101,
                    // with the exception appended to the message.
                    callback.onCallback(101, "支付失败 Exception" + e, null);
                }
            }
        });
    }
}
