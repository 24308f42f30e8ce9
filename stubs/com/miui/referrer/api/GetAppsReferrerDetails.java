/*
 * Stand-in for the Xiaomi GetApps install-referrer details (com.miui.referrer): the host has no GetApps store, so the
 * client never hands one out; the members are the ones the AppsFlyer SDK reads.
 */
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {
    public String getInstallReferrer() { return ""; }
    public String getInstallVersion() { return ""; }
    public long getInstallBeginTimestampSeconds() { return 0L; }
    public long getInstallBeginTimestampServerSeconds() { return 0L; }
    public long getReferrerClickTimestampSeconds() { return 0L; }
    public long getReferrerClickTimestampServerSeconds() { return 0L; }
}
