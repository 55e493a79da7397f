package cn.m4399.operate;

import android.content.Context;

import cn.m4399.recharge.RechargeOrder;

/**
 * Stand-in for the 4399 SDK's single-player billing: no billing service is reached, so every
 * recharge answers unpaid. Only a test's own call to payNextOrder() makes the next one pay.
 */
public class SingleOperateCenter {

    public interface SingleRechargeListener {
        void onRechargeFinished(boolean isOK, String message);

        boolean notifyDeliverGoods(boolean isOK, RechargeOrder order);
    }

    private static final SingleOperateCenter INSTANCE = new SingleOperateCenter();

    private SingleRechargeListener listener;
    private boolean payNext;

    public static SingleOperateCenter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SingleRechargeListener listener) {
        this.listener = listener;
    }

    public void recharge(Context context, String price, String goodsName, String orderId) {
        if (payNext) {
            payNext = false;
            listener.notifyDeliverGoods(true, new RechargeOrder(orderId, goodsName, price));
            listener.onRechargeFinished(true, "充值成功");
        } else {
            listener.onRechargeFinished(false, "未支付");
        }
    }

    /** For tests only. */
    public void payNextOrder() {
        payNext = true;
    }
}
