// Stand-in for Google Mobile Ads' settings manager, shared with MobileAds.
package f.d.b.b.f.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;

public final class qt {
    private static final qt INSTANCE = new qt();

    public final Object c = new Object();
    /** Initialising, initialised. */
    public boolean e, f_4;
    public final Bridge d = new Bridge();
    public pt h;
    public Context context;
    public RequestConfiguration requestConfiguration;

    public static qt a() {
        return INSTANCE;
    }

    public void c(Context context) {
        this.context = context;
    }

    public String b() {
        return "20.4.1";
    }

    /** The SDK side that the settings talk to. */
    public final class Bridge {
        public f50 listener;

        public void J3(f50 listener) throws RemoteException {
            this.listener = listener;
        }

        public void b() throws RemoteException {
            f_4 = true;
        }

        public void l2(Object appId, f.d.b.b.d.b_2<?> wrapper) throws RemoteException {
        }
    }
}
