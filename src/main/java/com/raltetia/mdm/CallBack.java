/*
 * Receives each line that a LogModule logger writes, together with that logger's key.
 */
package com.raltetia.mdm;

public interface CallBack {
    void onLog(int key, String msg);
}
