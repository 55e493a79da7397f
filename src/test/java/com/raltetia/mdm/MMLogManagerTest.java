/*
 * Checks the MMLogManager calls: doLog before and after init, a per-key callback and the tagged
 * log line, and a remote logger posting to a local GameServer.
 */
package com.raltetia.mdm;

import static org.junit.Assert.assertEquals;

import com.raltetia.util.Logger;
import com.raltetia.util.log.RemoteLogParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stub.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MMLogManagerTest {

    @Test
    public void doLogWritesOnceTheModuleIsLoaded() {
        // This has to run before init in the same process.
        assertEquals(MMLogManager.MODULE_NOT_EXIST, MMLogManager.doLog(null, "pay", "start", null, null, null));
        assertEquals("com.WelvaVio.gbtgldzs", MMLogManager.init(RuntimeEnvironment.getApplication()));
        List<String> got = new ArrayList<>();
        MMLogManager.setLogCb(2, (key, msg) -> got.add(key + " " + msg));
        // Key 2's logger keeps 6 and x, drops the nulls, and also calls the key-2 callback.
        assertEquals("pay: start 6 x", MMLogManager.doLog(MMLogManager.getLogObj(2), "pay", "start", 6, null, new Object[] {"x"}));
        assertEquals(Arrays.asList("2 pay: start 6 x"), got);
        assertEquals("pay: start 6 x", ShadowLog.getLogsForTag("com.WelvaVio.gbtgldzs").get(0).msg);
    }

    @Test
    public void remoteLogPostsItsLines() throws Exception {
        GameServer server = new GameServer();
        String base = server.start();
        try {
            // The /log path makes GameServer store the posted form in logs.
            Logger logger = MMLogManager.createRemoteLog(new RemoteLogParams("remote", base + "/log"));
            assertEquals("hello", logger.log("hello"));
            assertEquals("hello", server.logs.get(0).get("msg"));
        } finally {
            // Stopped in finally so that the port is released even when an assertion fails.
            server.stop();
        }
    }
}
