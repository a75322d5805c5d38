// Stand-in for Google Mobile Ads' flags (AdsFlags); the init flag is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsFlags {
    public static final Flag<Boolean> initializationEnabled = new Flag<>(false);

    public static void initialize(Context context) {
    }
}
