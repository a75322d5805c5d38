// Stand-in for Google Mobile Ads (MobileAds): keeps the configuration in the shared settings.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.MobileAdsSettings;

public final class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        MobileAdsSettings.getInstance().requestConfiguration = configuration;
    }
}
