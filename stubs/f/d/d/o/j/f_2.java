// Stand-in for Crashlytics' internal logger.
package f.d.d.o.j;

import android.util.Log;

public final class f_2 {
    public static final String TAG = "CrashReport";
    public static final f_2 a = new f_2();

    public void c(String message) {
        Log.w(TAG, message);
    }
}
