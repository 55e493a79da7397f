/*
 * Checks what launching AppActivity leaves behind: JniTestHelper holds the activity as instance
 * and as this_context, its private mJniHandler runs on the main looper, and the PaymentSdk log has
 * the app-name line.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Test;

public class AppActivityTest extends GameTestBase {

    @Test
    public void startHandsJniTestHelperItsPartsAndStartsPlatform4399() throws Exception {
        assertSame(activity, JniTestHelper.instance);
        assertSame(activity, JniTestHelper.this_context);
        Field handler = JniTestHelper.class.getDeclaredField("mJniHandler");
        handler.setAccessible(true);
        assertSame(Looper.getMainLooper(), ((Handler) handler.get(null)).getLooper());
        assertTrue(logs("PaymentSdk").contains("mAppName =休闲闯关"));
    }
}
