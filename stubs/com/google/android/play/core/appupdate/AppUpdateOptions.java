// Stand-in for Play Core's AppUpdateOptions; every type is allowed here, so none is kept.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    public static AppUpdateOptions defaultOptions(int type) {
        return new AppUpdateOptions();
    }
}
