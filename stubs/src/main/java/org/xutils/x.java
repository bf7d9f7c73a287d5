// Stand-in for xUtils3 (org.xutils.x): the entry point; x.http() hands out the one HttpManager.
package org.xutils;

public final class x {

    private static HttpManager http;

    private x() {
    }

    public static synchronized HttpManager http() {
        if (http == null) {
            http = new HttpManager();
        }
        return http;
    }
}
