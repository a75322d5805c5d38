// Stand-in for Google Mobile Ads' settings (MobileAdsSettings), shared with MobileAds.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class MobileAdsSettings {
    private static final MobileAdsSettings INSTANCE = new MobileAdsSettings();

    public final Object lock = new Object();
    /** Initialising, initialised. */
    public boolean isInitializing, isInitialized;
    public final SettingManager settingManager = new SettingManager();
    public InitializationStatusHolder initializationStatus;
    public Context context;
    public RequestConfiguration requestConfiguration;

    public static MobileAdsSettings getInstance() {
        return INSTANCE;
    }

    public void connect(Context context) {
        this.context = context;
    }

    public String getVersionString() {
        return "20.4.1";
    }

    /** The SDK side that the settings talk to. */
    public final class SettingManager {
        public AdapterCreator adapterCreator;

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void initialize() throws RemoteException {
            isInitialized = true;
        }

        public void loadAppSettings(Object appId, ObjectWrapper<?> wrapper) throws RemoteException {
        }
    }
}
