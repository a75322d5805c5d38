/*
 * Every callback, including both isReverse overloads, has an empty body. Subclasses such as
 * ResetProgressListener therefore inherit silent handling for every event they do not override.
 */
package app.ffmpeg.util.progress;

import android.animation.Animator;

// No-op listener; subclasses override only the callbacks they need.
public class EmptyAnimatorListener
implements Animator.AnimatorListener {
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator, boolean isReverse) {
    }
}
