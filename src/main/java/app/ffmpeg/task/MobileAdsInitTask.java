package app.ffmpeg.task;

import android.os.RemoteException;

import crazy.pradeep.davtomp4.ui.MainActivity;

import f.d.b.b.f.a.av;
import f.d.b.b.f.a.b50;
import f.d.b.b.f.a.cr;
import f.d.b.b.f.a.f50;
import f.d.b.b.f.a.pt;
import f.d.b.b.f.a.qt;
import f.d.b.b.f.a.su;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the ads SDK setup, guarded so it passes at most once.
 */
public final class MobileAdsInitTask implements Runnable {

  public final MainActivity activity;

  public MobileAdsInitTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // For AdMob
    Intrinsics.checkNotNullParameter(activity, "this$0");
    qt settings = qt.a();
    // Test and set of the guard happen under one lock, so only one caller passes even if two runs
    // overlap.
    synchronized (settings.c) {
      if (!settings.e && !settings.f_4) {
        settings.e = true;
        try {
          // Creates the shared instance on first use.
          if (b50.a == null) {
            b50.a = new b50();
          }
          b50.a.a(activity, null);
          settings.c(activity);
          settings.d.J3(new f50());
          settings.d.b();
          settings.d.l2(null, new f.d.b.b.d.b_2<>(null));
          av.a(activity);
          su<Boolean> initFlag = av.i3;
          if (!cr.a.d.a(initFlag).booleanValue() && !settings.b().endsWith("0")) {
            f.d.b.b.b.a.b4("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
            settings.h = new pt(settings);
          }
        } catch (RemoteException e) {
          f.d.b.b.b.a.A4("MobileAdsSettingManager initialization failed", e);
        }
      }
    }
  }

}
