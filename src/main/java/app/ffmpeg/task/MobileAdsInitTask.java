/*
 * Starts the mobile ads SDK setup for the activity, at most once per settings instance, while
 * holding the settings lock. It marks the settings as initializing and creates the adapter
 * registry if needed. Then it initializes and connects the setting manager, loads app settings and
 * initializes the ads flags. When the initialization flag is off and the version string does not
 * end in "0", it logs that initialization is unavailable and sets a ready-made status holder. A
 * RemoteException is logged as a warning.
 */
package app.ffmpeg.task;

import android.os.RemoteException;

import crazy.pradeep.davtomp4.ui.MainActivity;

import com.google.android.gms.ads.internal.util.client.AdLogger;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdapterRegistry;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.ClientFlags;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.InitializationStatusHolder;
import com.google.android.gms.internal.ads.MobileAdsSettings;

import kotlin.jvm.internal.Intrinsics;

public final class MobileAdsInitTask implements Runnable {

  public final MainActivity activity;

  public MobileAdsInitTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // For AdMob
    Intrinsics.checkNotNullParameter(activity, "this$0");
    MobileAdsSettings settings = MobileAdsSettings.getInstance();
    // Checking and setting the flags under one lock means that if two runs overlap, the second
    // sees isInitializing already true and does nothing.
    synchronized (settings.lock) {
      if (!settings.isInitializing && !settings.isInitialized) {
        // The flag is set before any work, and the code here never resets it, so after a
        // RemoteException later runs on the same settings object still skip setup.
        settings.isInitializing = true;
        try {
          // The registry is created lazily inside the same lock, so this path makes at most one
          // instance.
          if (AdapterRegistry.instance == null) {
            AdapterRegistry.instance = new AdapterRegistry();
          }
          AdapterRegistry.instance.initialize(activity, null);
          settings.connect(activity);
          settings.settingManager.setAdapterCreator(new AdapterCreator());
          settings.settingManager.initialize();
          settings.settingManager.loadAppSettings(null, new ObjectWrapper<>(null));
          AdsFlags.initialize(activity);
          Flag<Boolean> initFlag = AdsFlags.initializationEnabled;
          // Both conditions must hold for the fallback status. For example, a disabled flag with a
          // version ending in "1" sets the holder, but a version ending in "0" leaves the status
          // unchanged.
          if (!ClientFlags.INSTANCE.reader.get(initFlag).booleanValue() && !settings.getVersionString().endsWith("0")) {
            AdLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
            settings.initializationStatus = new InitializationStatusHolder(settings);
          }
        } catch (RemoteException e) {
          AdLogger.warn("MobileAdsSettingManager initialization failed", e);
        }
      }
    }
  }

}
