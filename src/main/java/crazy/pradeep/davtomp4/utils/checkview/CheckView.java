/*
 * Draws a completion mark: a filled green disc with a white, rounded tick stroked over it, both
 * sized to the largest centered square that fits the view. onSizeChanged rebuilds the tick path
 * and stroke width for each new size. onDraw paints the disc, then the tick. check() starts a
 * 0-to-1 animation whose updates go to a listener that holds this view.
 */
package crazy.pradeep.davtomp4.utils.checkview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.ui.checkview.CheckViewAnimatorListener;

/**
 * A white tick on a green circle; check() scales it in from nothing.
 */
public class CheckView
extends View {
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path tickPath = new Path();

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0xFF4CAF50);
        tickPaint.setColor(0xFFFFFFFF);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Tick points are fractions of the centered square. For a 200x120 view: size is 120, left
        // 40, top 0, stroke 10, and the tick runs from (73.6, 62.4) to (92.8, 81.6) to (128.8,
        // 43.2).
        float size = Math.min(w, h);
        float left = (w - size) / 2.0f;
        float top = (h - size) / 2.0f;
        tickPaint.setStrokeWidth(size / 12.0f);
        // The path object is kept across size changes, so it must be cleared before the new points
        // are added.
        tickPath.reset();
        tickPath.moveTo(left + size * 0.28f, top + size * 0.52f);
        tickPath.lineTo(left + size * 0.44f, top + size * 0.68f);
        tickPath.lineTo(left + size * 0.74f, top + size * 0.36f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The disc is worked out from the current size on every draw, while the tick comes from
        // the path built in onSizeChanged.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, Math.min(getWidth(), getHeight()) / 2.0f, circlePaint);
        canvas.drawPath(tickPath, tickPaint);
    }

    public void check() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new CheckViewAnimatorListener(this));
        animator.start();
    }
}
