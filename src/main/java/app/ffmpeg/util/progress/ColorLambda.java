package app.ffmpeg.util.progress;

import j.n.b.i_2;

/**
 * Holds the start and end values exactly as the evaluator passed them.
 */
public final class ColorLambda
extends i_2<Integer>
implements j.n.a.a<Integer> {
    public final Object startValue;
    public final Object endValue;

    public ColorLambda(Object startValue, Object endValue, float fraction) {
        super(0);
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
