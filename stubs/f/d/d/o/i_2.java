// Stand-in for Firebase Crashlytics (FirebaseCrashlytics): keeps and logs what it is handed.
package f.d.d.o;

import android.util.Log;

import f.d.d.o.j.f_2;
import f.d.d.o.j.j.b0;

public final class i_2 {
    private static final i_2 INSTANCE = new i_2();

    public final b0 a = new b0();

    public static i_2 a() {
        return INSTANCE;
    }

    /** Records an exception. */
    public void b(Throwable throwable) {
        a.f_4.exceptions.add(throwable);
        Log.e(f_2.TAG, "Recorded exception", throwable);
    }
}
