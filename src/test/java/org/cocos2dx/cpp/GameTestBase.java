package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stub.GameServer;

/** Starts the game server stand-in and the app, and reads what reached the native side. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected static GameServer server;
    protected AppActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GameServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The log lines under the given tag: native calls, MobclickAgent, UMGameAgent. */
    protected static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Runs the main looper until a line appears under tag, for work on other threads. */
    protected static void await(String tag, String line) throws InterruptedException {
        for (int i = 0; i < 500 && !logs(tag).contains(line); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
