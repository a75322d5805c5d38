/*
 * An animator listener that makes a cancelled progress animation land on its target value.
 */
package app.ffmpeg.util.progress;

import android.animation.Animator;

import crazy.pradeep.davtomp4.utils.progresswheel.CircularProgressIndicator;

public final class ResetProgressListener
extends EmptyAnimatorListener {
    public final CircularProgressIndicator indicator;
    public final double value;

    @Override
    public void onAnimationCancel(Animator animator) {
        // On cancel, the bar jumps to the target value cut to an int, so 37.8 becomes 37, and then
        // redraws.
        indicator.progressValue = (int) this.value;
        indicator.invalidate();
        // Drops the indicator's reference to the cancelled animator.
        this.indicator.progressAnimator = null;
    }

    public ResetProgressListener(CircularProgressIndicator indicator, double value) {
        this.indicator = indicator;
        this.value = value;
    }
}
