/*
 * Fades the cvSelectFile card in or out over 500 ms inside parentView, and has to run on the UI
 * thread. The flag's meaning is the reverse of HideCardTask's: true sets VISIBLE and false sets
 * GONE.
 */
package app.ffmpeg.task;

import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import crazy.pradeep.davtomp4.R;
import crazy.pradeep.davtomp4.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCardTask implements Runnable {

  public final MainActivity activity;
  public final boolean visible;

  public ShowCardTask(MainActivity activity, boolean visible) {
    this.activity = activity;
    this.visible = visible;
  }

  @Override
  public final void run() {
    Intrinsics.checkNotNullParameter(activity, "this$0");

    RelativeLayout parentView = activity.findViewById(R.id.parentView);
    CardView fileCardView = activity.findViewById(R.id.cvSelectFile);
    // Each of these checks throws if the current layout has no view with that id.
    Intrinsics.checkNotNullParameter(parentView, "parentView");
    Intrinsics.checkNotNullParameter(fileCardView, "view");
    Transition transition = new Fade();
    transition.setDuration(500);
    transition.addTarget(R.id.cvSelectFile);

    // Starting the transition first lets it record the card's current state, so the visibility
    // change on the next line is animated and not applied instantly.
    TransitionManager.beginDelayedTransition(parentView, transition);
    fileCardView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
