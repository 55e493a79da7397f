/*
 * Holds the tag and target URL for a logger made by createRemoteLog.
 */
package com.raltetia.util.log;

public class RemoteLogParams {

    public final String tag;
    public final String url;

    public RemoteLogParams(String tag, String url) {
        this.tag = tag;
        this.url = url;
    }
}
