/*
 * Calls JniTestHelper's static entry points on the launched AppActivity and checks what they
 * produce. That covers lines under the native tag, toasts, started intents, lines under
 * MobclickAgent and UMGameAgent, and what the shared GameServer recorded. The server lives for the
 * whole class, so tests either set what they need or read only the newest entry.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class JniTestHelperTest extends GameTestBase {

    /**
     * The 22 flag lines expected, in this order, when no server control applies; the
     * listed-channel case expects them after its two channel lines.
     */
    private static final List<String> DEFAULT_FLAGS = Arrays.asList("setCloseMenuNormal 1",
            "setCloseActivity 0", "setZhiJieJiFei 0", "setPayShow 1", "setBuyButton 1",
            "setBuyMenuYouDao 0", "setBuyButtonDaChuMo 0", "setCloseMenuShow 1",
            "setSanGuanQianTanLiBao 0", "setMianFeiLiBao 0", "setTanLiBaoShengLi 0",
            "setTanLiBaoWuJinJieSuan 0", "setTanLiBaoGuanKaJianJie 0", "setTanLiBaoXuanRen 0",
            "setTanLiBaoXuanCW 0", "setTanLiBaoJueXing 0", "setTanLiBaoZhanQianZhuangBei 0",
            "setTanLiBaoYiZhi 0", "setTanLiBaoXuYuanShu 0", "setXuanRenHei 0",
            "setLianTongGuiFan 1", "setXuanRenQuanJiaoSePackHuaDong 0");

    @Test
    public void redeemCodeGivesItsPrizesOnce() throws Exception {
        // The server removes a code on first use, so the first redeem succeeds and the second gets
        // status 0.
        server.codes.put("GIFT8", Arrays.asList("p_12_3", "p_5_1"));
        JniTestHelper.ShuRuDuiHuanMa("GIFT8", 0);
        JniTestHelper.ShuRuDuiHuanMa("GIFT8", 0);
        // With the server down the request fails, which also gives setDuiHuanMaSuccer 0.
        server.stop();
        JniTestHelper.ShuRuDuiHuanMa("GIFT8", 0);
        // start binds a new free port and points the proxy properties at it again, so later tests
        // still reach the server.
        server.start();
        // From p_12_3 and p_5_1 the prize line holds the count 2, then the middle fields [12, 5],
        // then the last fields [3, 1].
        assertEquals(Arrays.asList("setDuiHuanMaSuccer 1", "putActivitiesPrize 2 [12, 5] [3, 1]",
                "setDuiHuanMaSuccer 0", "setDuiHuanMaSuccer 0"), logs("native"));
    }

    @Test
    public void rewardToastForCoinsAndDiamondsOnly() {
        JniTestHelper.HuoQuChengGong(1, 8000);
        JniTestHelper.HuoQuChengGong(3, 1);
        assertEquals("获得8000金币", ShadowToast.getTextOfLatestToast());
        JniTestHelper.HuoQuChengGong(2, 150);
        assertEquals("获得150钻石", ShadowToast.getTextOfLatestToast());
        // Type 3 shows no toast, so two toasts are counted.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void serverControlOfflineSetsTheDefaults() {
        // With no active network, only the defaults are sent.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        JniTestHelper.KongZhiJieKouInit();
        assertEquals(DEFAULT_FLAGS, logs("native"));
    }

    @Test
    public void serverControlOnListedChannelSetsItsFlagsThenTheDefaults() {
        // The manifest's own channel, 2160, takes the listed-channel path.
        JniTestHelper.KongZhiJieKouInit();
        List<String> lines = logs("native");
        assertEquals(Arrays.asList("setLianTongGuiFan 0", "setXuanRenQuanJiaoSePackHuaDong 0"), lines.subList(0, 2));
        assertEquals(DEFAULT_FLAGS, lines.subList(2, lines.size()));
    }

    @Test
    public void serverControlOnOtherChannelFollowsThePacks() throws Exception {
        // Changing channelId in the package info makes the packs request go out for channel
        // 0001234.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putInt("channelId", 1234);
        server.packs = "{\"param\": {\"setBuyButton\": \"two\", \"setBuyButtonDaChuMo\": \"open\","
                + " \"setBuyMenuYouDao\": \"close\", \"setPayShow\": \"one\", \"setCloseMenuShow\": \"three\","
                + " \"GeneralControl\": \"1\", \"GeneralControl1\": \"0\"}}";
        JniTestHelper.KongZhiJieKouInit();
        // The packs words map to numbers: two gives setBuyButton 2, open gives 1, close gives 0,
        // one gives 1, and three gives setCloseMenuShow 3. Unlike on the listed channel,
        // setXuanRenQuanJiaoSePackHuaDong becomes 1.
        assertEquals(Arrays.asList("setLianTongGuiFan 0", "setXuanRenQuanJiaoSePackHuaDong 1",
                "setBuyButton 2", "setBuyButtonDaChuMo 1", "setBuyMenuYouDao 0", "setPayShow 1",
                "setMianFeiLiBao 0", "setTanLiBaoShengLi 0", "setTanLiBaoXuanRen 0", "setCloseMenuShow 3",
                "setTanLiBaoWuJinJieSuan 1", "setTanLiBaoYiZhi 1", "setCloseActivity 0", "setZhiJieJiFei 1",
                "setSanGuanQianTanLiBao 1", "setCloseMenuNormal 0", "setTanLiBaoXuYuanShu 1", "setXuanRenHei 1",
                "setTanLiBaoGuanKaJianJie 0", "setTanLiBaoXuanCW 0", "setTanLiBaoJueXing 0",
                "setTanLiBaoZhanQianZhuangBei 0"), logs("native"));
    }

    @Test
    public void chargeLogReachesUmengAndTheServer() {
        // SIM_ID 5 is expected to be logged as chargeId 6.
        JniTestHelper.SIM_ID = 5;
        JniTestHelper.UmengGetLevel(5, 9);
        JniTestHelper.UmengPay("超级贵族", 29);
        assertEquals(Arrays.asList("onEvent 超级贵族"), logs("MobclickAgent"));
        assertEquals(Arrays.asList("pay 29.0 超级贵族 1 50.0 8"), logs("UMGameAgent"));
        // Read from the end because logs keeps entries from earlier tests; every value arrives as
        // text, so 29 becomes 29.0 and channel 2160 arrives in its seven-digit form.
        assertEquals(Map.of("type", "3", "chargeMoney", "29.0", "chargeId", "6", "chargeLevel", "5",
                "chargeMaxLevel", "9", "channel", "0002160", "extra", ""), server.logs.get(server.logs.size() - 1));
    }

    @Test
    public void analyticsReachUmeng() {
        // The four level types produce only three UMGameAgent lines.
        for (int type = 1; type <= 4; type++) {
            JniTestHelper.UmengLevelGuanKa(3, type);
        }
        JniTestHelper.UmengLevelWuJin(5, 1);
        JniTestHelper.UmengLevelWuJin(5, 2);
        // UmengYiZhiNiao(7, 3) and (-1, 3) together add a single onEvent line, niao5, while each
        // UmengYiZhiPinTu call adds one.
        JniTestHelper.UmengYiZhiNiao(7, 3);
        JniTestHelper.UmengYiZhiNiao(-1, 3);
        JniTestHelper.UmengYiZhiPinTu(3, 3);
        JniTestHelper.UmengYiZhiPinTu(1000, 3);
        JniTestHelper.UmengPropsStatistics("buy", 1, 2);
        // Props 1 and 11 appear as 2 and 12 in the buy lines, and only the first call adds a use
        // line.
        JniTestHelper.UmengPropsStatistics("buy", 11, 2);
        JniTestHelper.UmengPayChuFa("shop", "道具礼包", 6, 1, 1, 1);
        JniTestHelper.UmengPayQuXiao("复活", 2);
        assertEquals(Arrays.asList("startLevel 3", "finishLevel 3", "failLevel 3", "buy 2 1 2.0",
                "use XiaoHao_jinBi 2 1.0", "buy 12 1 2.0"), logs("UMGameAgent"));
        assertEquals(Arrays.asList("onEvent WuJin5", "onEvent niao5", "onEvent pintu3", "onEvent pintu1000",
                "onEvent 道具礼包", "onEvent 复活"), logs("MobclickAgent"));
    }

    @Test
    public void serviceStartsPhoneAndQQ() {
        JniTestHelper.PhoneFunc();
        assertEquals("tel:4000000000", shadowOf(activity).getNextStartedActivity().getDataString());
        JniTestHelper.QQFunc();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000001",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void helpAndAboutComeFromThePaymentConfig() {
        JniTestHelper.getGameHelp();
        JniTestHelper.getGameAbout();
        // Both texts come from the help and about keys of payment_config.json.
        assertEquals(Arrays.asList("writeGameHelp 点击屏幕控制角色，躲开障碍、消灭敌人即可过关。",
                "writeGameAbout 休闲闯关 版本 1.0"), logs("native"));
    }

    @Test
    public void deviceInfoIsWritten() {
        // Read phone state is granted first so that the device id can be read from the shadow.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("86AB");
        shadowOf(tm).setNetworkOperator("46001");
        JniTestHelper.getIMEI();
        JniTestHelper.getIMSI();
        // Before a subscriber id is set, the IMSI line is expected to start with the network
        // operator 46001; after it is set, the id is written unchanged.
        shadowOf(tm).setSubscriberId("460029876543210");
        JniTestHelper.getIMSI();
        JniTestHelper.getChannelID();
        JniTestHelper.getVersionCode();
        JniTestHelper.getMAC();
        assertEquals(Arrays.asList("writeIMEI 86AB", "writeIMSI 460018600000000", "writeIMSI 460029876543210",
                "writeChannelID 2160", "writeVersionCode 1"), logs("native").subList(0, 5));
        // The MAC depends on the shadowed device, so only the prefix is checked.
        assertTrue(logs("native").get(5).startsWith("writeMAC "));
    }

    @Test
    public void eachThanksShowsTheThanksToast() {
        JniTestHelper.showThanks();
        JniTestHelper.showThanks2();
        JniTestHelper.showThanks3();
        JniTestHelper.showThanks4();
        JniTestHelper.showThanks5();
        JniTestHelper.showThanks6();
        JniTestHelper.showThanks7();
        JniTestHelper.showThanks8();
        // Idling the main looper lets the posted toasts show before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, ShadowToast.shownToastCount());
        assertEquals("感谢您的支持！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreGamesOpensTheConfigAddressAndExitFinishes() {
        JniTestHelper.andiordDaTing();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://gamecenter.example/more", intent.getDataString());
        JniTestHelper.exitAppFunc();
        assertTrue(activity.isFinishing());
    }
}
