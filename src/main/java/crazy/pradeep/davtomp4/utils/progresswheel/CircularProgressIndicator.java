/*
 * Shows progress as an arc over a grey ring, with a percentage label in the middle. updateProgress
 * sets the ceiling, turns the value into an angle and animates mAngle from its current value
 * toward that angle, while progressValue is set at once. onSizeChanged sizes the strokes, the text
 * and the arc box to the centered square, then posts a shader task. onDraw reads mAngle,
 * progressValue and maxProgress.
 */
package crazy.pradeep.davtomp4.utils.progresswheel;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.ffmpeg.util.progress.IntegerFormatter;
import app.ffmpeg.util.progress.ResetProgressListener;
import app.ffmpeg.util.progress.ShaderUpdateTask;
import app.ffmpeg.util.progress.WheelAnimationListener;

/**
 * A ring with a progress arc of mAngle degrees from the top, and the percentage
 * (progressValue / maxProgress, capped at 100) as text in the middle.
 */
public class CircularProgressIndicator
extends View {
    public interface ProgressTextFormatter {
        String formatText(double value);
    }

    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final ProgressTextFormatter formatter = new IntegerFormatter();
    /**
     * In Canvas terms 270 degrees, counted clockwise from 3 o'clock, is 12 o'clock; drawArc sweeps
     * clockwise from there for mAngle degrees.
     */
    public final int startAngle = 270;
    private final int endColor = 0xFF00BCD4;
    /**
     * Sweep in degrees: 0 to 360 for non-negative values, because percent caps at 100. Animated
     * toward its target by updateProgress and read by onDraw.
     */
    public int mAngle;
    public double progressValue;
    private double maxProgress = 100.0;
    public ValueAnimator progressAnimator;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(0xFF3F51B5);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setColor(0xFFE0E0E0);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(0xFF212121);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getMaxProgress() {
        return (float) maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * Only the top is capped: 450 of 360 gives 100, while negative values pass through unchanged.
     * With a zero ceiling, any positive value divides to infinity and is capped to 100.
     */
    private double percent(double value) {
        return Math.min(100.0, value / maxProgress * 100.0);
    }

    public void updateProgress(double current, double max) {
        // Cancelling first keeps an older animation from writing mAngle after the new one starts.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        maxProgress = max;
        // Example: current 180 with max 360 gives 50 percent, and toAngle is 50 * 3.6 = 180. The
        // int cast truncates, so current 1 with max 7 (14.28 percent) gives 51.
        int toAngle = (int) (percent(current) * 3.6);
        ValueAnimator animator = new ValueAnimator();
        // Starting from mAngle rather than 0 makes a new update continue from wherever the arc is
        // now, even part-way through a cancelled animation.
        animator.setValues(PropertyValuesHolder.ofInt("angle", mAngle, toAngle));
        animator.addUpdateListener(new WheelAnimationListener(this));
        animator.addListener(new ResetProgressListener(this, current));
        progressAnimator = animator;
        progressValue = current;
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float size = Math.min(w, h);
        float stroke = size / 14.0f;
        progressPaint.setStrokeWidth(stroke);
        backgroundPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(size / 5.0f);
        // The box is inset by half the stroke on each side, so the stroke's outer edge touches the
        // square. For 200x140: size is 140, stroke 10, and the box runs from 35,5 to 165,135.
        arcRect.set((w - size + stroke) / 2.0f, (h - size + stroke) / 2.0f, (w + size - stroke) / 2.0f, (h + size - stroke) / 2.0f);
        // post queues the task on the view's message queue, so it runs later on the UI thread
        // rather than inside this size change.
        post(new ShaderUpdateTask(this, 3, endColor));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawOval(arcRect, backgroundPaint);
        canvas.drawArc(arcRect, startAngle, mAngle, false, progressPaint);
        String text = formatter.formatText(percent(progressValue)) + "%";
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are centered vertically on the box's center.
        canvas.drawText(text, arcRect.centerX(), arcRect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2.0f, textPaint);
    }
}
