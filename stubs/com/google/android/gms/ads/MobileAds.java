// Stand-in for Google Mobile Ads (MobileAds): keeps the configuration in the shared settings.
package com.google.android.gms.ads;

import f.d.b.b.f.a.qt;

public final class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        qt.a().requestConfiguration = configuration;
    }
}
