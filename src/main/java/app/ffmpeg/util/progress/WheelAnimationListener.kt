/*
 * Copies each animation frame's angle into the progress indicator and redraws it.
 */
package app.ffmpeg.util.progress

import android.animation.ValueAnimator
import crazy.pradeep.davtomp4.utils.progresswheel.CircularProgressIndicator

class WheelAnimationListener(private val view: CircularProgressIndicator)
    : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must supply an Int "angle" value, or this cast fails.
        view.mAngle = animation.getAnimatedValue("angle") as Int
        view.invalidate()
    }
}
