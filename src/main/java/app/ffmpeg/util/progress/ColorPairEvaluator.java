/*
 * A stateless shared evaluator that animates between two ARGB colour integers by blending them at
 * the fraction through ColorLambda.
 */
package app.ffmpeg.util.progress;

import android.animation.TypeEvaluator;

public final class ColorPairEvaluator
implements TypeEvaluator {
    public static final ColorPairEvaluator INSTANCE = new ColorPairEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return new ColorLambda(startValue, endValue, fraction).invoke();
    }
}
