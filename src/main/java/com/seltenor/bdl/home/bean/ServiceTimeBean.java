/*
 * Mutable holder of one long, server_time, which reads 0 until setServer_time stores a value.
 */
package com.seltenor.bdl.home.bean;

public class ServiceTimeBean {
    private long server_time;

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
