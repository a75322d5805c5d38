/*
 * Applies each animated value to both scale axes of the check view and redraws it, so the view
 * scales uniformly. The animator must produce Float values, or the cast throws.
 */
package app.ui.checkview;

import android.animation.ValueAnimator;

import crazy.pradeep.davtomp4.utils.checkview.CheckView;

public final class CheckViewAnimatorListener
implements ValueAnimator.AnimatorUpdateListener {
    public final CheckView checkView;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float scale = (Float) animator.getAnimatedValue();
        this.checkView.setScaleX(scale);
        this.checkView.setScaleY(scale);
        this.checkView.invalidate();
    }

    public CheckViewAnimatorListener(CheckView checkView) {
        this.checkView = checkView;
    }
}
