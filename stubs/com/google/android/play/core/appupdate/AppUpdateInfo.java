// Stand-in for Play Core's AppUpdateInfo.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int availability;
    private final int installStatus;
    private final int versionCode;

    public AppUpdateInfo(int availability, int installStatus, int versionCode) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.versionCode = versionCode;
    }

    // 1 none, 2 available, 3 in progress
    public int updateAvailability() {
        return this.availability;
    }

    // 11 downloaded, 0 unknown
    public int installStatus() {
        return this.installStatus;
    }

    public int availableVersionCode() {
        return this.versionCode;
    }

    // Staleness days: not known here.
    public Integer clientVersionStalenessDays() {
        return null;
    }

    // Non-null when the update type is allowed: both types are, for an offered update.
    public Object getPendingIntent(AppUpdateOptions options) {
        return this.availability != 1 ? options : null;
    }
}
