// Stand-in for Google Mobile Ads' initialization status holder (InitializationStatusHolder).
package com.google.android.gms.internal.ads;

public final class InitializationStatusHolder {
    public final MobileAdsSettings settings;

    public InitializationStatusHolder(MobileAdsSettings settings) {
        this.settings = settings;
    }
}
