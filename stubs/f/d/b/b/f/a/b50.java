// Stand-in for Google Mobile Ads' adapter registry.
package f.d.b.b.f.a;

import android.content.Context;

public final class b50 {
    public static b50 a;

    public void a(Context context, Object options) {
    }
}
