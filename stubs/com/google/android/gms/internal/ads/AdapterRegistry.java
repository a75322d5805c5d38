// Stand-in for Google Mobile Ads' adapter registry (AdapterRegistry).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdapterRegistry {
    public static AdapterRegistry instance;

    public void initialize(Context context, Object options) {
    }
}
