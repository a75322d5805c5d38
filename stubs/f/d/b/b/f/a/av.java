// Stand-in for Google Mobile Ads' flags; the init flag is off.
package f.d.b.b.f.a;

import android.content.Context;

public final class av {
    public static final su<Boolean> i3 = new su<>(false);

    public static void a(Context context) {
    }
}
