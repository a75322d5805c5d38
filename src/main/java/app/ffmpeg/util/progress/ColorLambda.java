package app.ffmpeg.util.progress;

import android.animation.ArgbEvaluator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the start and end values exactly as the evaluator passed them, and the fraction;
 * invoke() returns the colour between them at that fraction.
 */
public final class ColorLambda
extends Lambda<Integer>
implements Function0<Integer> {
    public final Object startValue;
    public final Object endValue;
    public final float fraction;

    public ColorLambda(Object startValue, Object endValue, float fraction) {
        super(0);
        this.startValue = startValue;
        this.endValue = endValue;
        this.fraction = fraction;
    }

    @Override
    public Integer invoke() {
        return (Integer) new ArgbEvaluator().evaluate(fraction, startValue, endValue);
    }
}
