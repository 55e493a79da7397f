package stub;

import android.util.Log;

import java.util.Arrays;

import org.cocos2dx.cpp.JniTestHelper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's C++ side: a Robolectric shadow of JniTestHelper's natives that Java
 * calls. Each call is written as one log line under the tag "native": the name, then the arguments.
 */
@Implements(JniTestHelper.class)
public class ShadowJniTestHelper {

    private static void log(String name, Object... args) {
        StringBuilder line = new StringBuilder(name);
        for (Object arg : args) {
            line.append(' ').append(arg instanceof int[] ? Arrays.toString((int[]) arg) : arg);
        }
        Log.i("native", line.toString());
    }

    @Implementation
    protected static void setDuiHuanMaSuccer(int _SUCC) {
        log("setDuiHuanMaSuccer", _SUCC);
    }

    @Implementation
    protected static void putActivitiesPrize(int num, int[] PropsID, int[] PropsNum) {
        log("putActivitiesPrize", num, PropsID, PropsNum);
    }

    @Implementation
    protected static void setSanGuanQianTanLiBao(int value) {
        log("setSanGuanQianTanLiBao", value);
    }

    @Implementation
    protected static void writeChannelID(String temp) {
        log("writeChannelID", temp);
    }

    @Implementation
    protected static void writeGameAbout(String temp) {
        log("writeGameAbout", temp);
    }

    @Implementation
    protected static void writeGameHelp(String temp) {
        log("writeGameHelp", temp);
    }

    @Implementation
    protected static void writeIMEI(String temp) {
        log("writeIMEI", temp);
    }

    @Implementation
    protected static void writeIMSI(String temp) {
        log("writeIMSI", temp);
    }

    @Implementation
    protected static void writeMAC(String temp) {
        log("writeMAC", temp);
    }

    @Implementation
    protected static void writeVersionCode(String temp) {
        log("writeVersionCode", temp);
    }

    @Implementation
    protected static void GeFailure() {
        log("GeFailure");
    }

    @Implementation
    protected static void GetBuy() {
        log("GetBuy");
    }

    @Implementation
    protected static void setLianTongGuiFan(int value) {
        log("setLianTongGuiFan", value);
    }

    @Implementation
    protected static void setBuyButton(int value) {
        log("setBuyButton", value);
    }

    @Implementation
    protected static void setBuyMenuYouDao(int value) {
        log("setBuyMenuYouDao", value);
    }

    @Implementation
    protected static void setTanLiBaoGuanKaJianJie(int value) {
        log("setTanLiBaoGuanKaJianJie", value);
    }

    @Implementation
    protected static void setTanLiBaoYiZhi(int value) {
        log("setTanLiBaoYiZhi", value);
    }

    @Implementation
    protected static void setTanLiBaoWuJinJieSuan(int value) {
        log("setTanLiBaoWuJinJieSuan", value);
    }

    @Implementation
    protected static void setTanLiBaoXuYuanShu(int value) {
        log("setTanLiBaoXuYuanShu", value);
    }

    @Implementation
    protected static void setTanLiBaoShengLi(int value) {
        log("setTanLiBaoShengLi", value);
    }

    @Implementation
    protected static void setTanLiBaoJueXing(int value) {
        log("setTanLiBaoJueXing", value);
    }

    @Implementation
    protected static void setTanLiBaoXuanRen(int value) {
        log("setTanLiBaoXuanRen", value);
    }

    @Implementation
    protected static void setTanLiBaoZhanQianZhuangBei(int value) {
        log("setTanLiBaoZhanQianZhuangBei", value);
    }

    @Implementation
    protected static void setTanLiBaoXuanCW(int value) {
        log("setTanLiBaoXuanCW", value);
    }

    @Implementation
    protected static void setMianFeiLiBao(int value) {
        log("setMianFeiLiBao", value);
    }

    @Implementation
    protected static void setZhiJieJiFei(int value) {
        log("setZhiJieJiFei", value);
    }

    @Implementation
    protected static void setPayShow(int value) {
        log("setPayShow", value);
    }

    @Implementation
    protected static void setCloseMenuNormal(int value) {
        log("setCloseMenuNormal", value);
    }

    @Implementation
    protected static void setCloseMenuShow(int value) {
        log("setCloseMenuShow", value);
    }

    @Implementation
    protected static void setCloseActivity(int value) {
        log("setCloseActivity", value);
    }

    @Implementation
    protected static void setBuyButtonDaChuMo(int value) {
        log("setBuyButtonDaChuMo", value);
    }

    @Implementation
    protected static void setXuanRenHei(int value) {
        log("setXuanRenHei", value);
    }

    @Implementation
    protected static void setXuanRenQuanJiaoSePackHuaDong(int value) {
        log("setXuanRenQuanJiaoSePackHuaDong", value);
    }
}
