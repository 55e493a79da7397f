/*
 * Drives purchases end to end: JniTestHelper.setSMS starts a buy. The tests then check the native
 * calls, the pay line that AppActivity logs and the orders the shared GameServer received.
 * GameTestBase starts the server once per class, so orders from earlier tests stay in it.
 */
package com.obtalor.PaymentSdkV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.m4399.operate.SingleOperateCenter;

import com.obtalor.PaymentSdkV2.model.Platform4399;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.cocos2dx.cpp.GameTestBase;
import org.cocos2dx.cpp.JniTestHelper;
import org.junit.Test;

public class PaymentTest extends GameTestBase {

    @Test
    public void unpaidBuyFailsAfterOrderingItsChargePoint() throws Exception {
        JniTestHelper.setSMS(5);
        await("native", "GeFailure");
        assertEquals(Arrays.asList("GeFailure"), logs("native"));
        assertTrue(logs("AppActivity").contains("pay: 101 支付失败 未支付"));
        // Matched with anyMatch because orders from other tests sit in the same map; setSMS(5) is
        // expected to order charge point 6.
        assertTrue(server.orders.values().stream().anyMatch(order -> "6".equals(order.get("CHARGE_POINT"))));
    }

    @Test
    public void paidBuyGivesGetBuy() throws Exception {
        SingleOperateCenter.getInstance().payNextOrder();
        JniTestHelper.setSMS(0);
        await("native", "GetBuy");
        assertEquals(Arrays.asList("GetBuy"), logs("native"));
    }

    @Test
    public void buyWithoutNetworkFails() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        JniTestHelper.setSMS(0);
        // A single idle, with no wait for other threads, must already yield the failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("GeFailure"), logs("native"));
        assertTrue(logs("AppActivity").contains("pay: 101 网络不可用 网络不可用"));
    }

    @Test
    public void pendingRechargeChecksTheOrderWithTheServer() throws Exception {
        String[] interval = Platform4399.Interval;
        // Interval is static, so it is set to zeros here and restored in finally to keep the
        // change out of later tests.
        Platform4399.Interval = new String[] {"0", "0"};
        try {
            JniTestHelper.setSMS(1);
            await("native", "GeFailure");
            Field field = SingleOperateCenter.class.getDeclaredField("listener");
            field.setAccessible(true);
            // The listener that SingleOperateCenter holds is read by reflection so that the test
            // can report recharge results itself.
            SingleOperateCenter.SingleRechargeListener sdk =
                    (SingleOperateCenter.SingleRechargeListener) field.get(SingleOperateCenter.getInstance());
            sdk.onRechargeFinished(true, "已提交，等待查询结果和发放物品");
            await("AppActivity", "pay: 101 支付失败 未查询");
            // Marking every stored order paid makes check answer status 1, so the second report
            // should end in GetBuy.
            server.paid.addAll(server.orders.keySet());
            sdk.onRechargeFinished(true, "已提交，等待查询结果和发放物品");
            await("native", "GetBuy");
            assertEquals(Arrays.asList("GeFailure", "GeFailure", "GetBuy"), logs("native"));
        } finally {
            Platform4399.Interval = interval;
        }
    }
}
