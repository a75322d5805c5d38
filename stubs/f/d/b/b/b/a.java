// Stand-in for Google Mobile Ads' logger.
package f.d.b.b.b;

import android.util.Log;

public final class a {
    private static final String TAG = "Ads";

    public static void b4(String message) {
        Log.i(TAG, message);
    }

    public static void A4(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
