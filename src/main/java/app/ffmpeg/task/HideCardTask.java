/*
 * Fades the cvShowSelectedFile card in or out over 500 ms inside parentView. The hidden flag picks
 * the end state: true sets GONE and false sets VISIBLE. It reads views, so it has to run on the UI
 * thread.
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

public final class HideCardTask implements Runnable {

  public final MainActivity activity;
  public final boolean hidden;

  public HideCardTask(MainActivity activity, boolean hidden) {
    this.activity = activity;
    this.hidden = hidden;
  }

  @Override
  public final void run() {
    Intrinsics.checkNotNullParameter(activity, "this$0");

    RelativeLayout parent = activity.findViewById(R.id.parentView);
    CardView fileCardView = activity.findViewById(R.id.cvShowSelectedFile);
    // Each of these checks throws if findViewById found no view with that id in the current
    // layout.
    Intrinsics.checkNotNullParameter(parent, "parentView");
    Intrinsics.checkNotNullParameter(fileCardView, "view");

    Transition transition = new Fade();
    transition.setDuration(500);
    // Targeting only the card keeps this fade from animating other changes under parentView that
    // happen in the same frame.
    transition.addTarget(R.id.cvShowSelectedFile);
    // The transition must start before the visibility change, because it records the current state
    // and animates the change made on the next line.
    TransitionManager.beginDelayedTransition(parent, transition);

    fileCardView.setVisibility(hidden ? View.GONE : View.VISIBLE);
  }
}
