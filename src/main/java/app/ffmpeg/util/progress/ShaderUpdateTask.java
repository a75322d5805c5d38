/*
 * Rebuilds the progress paint's shader as a two-colour gradient, from the paint's current colour
 * to endColor, and then redraws the indicator. The gradient is centred on the view and rotated to
 * the indicator's start angle. Width and height are read when the task runs, so before layout the
 * centre and sizes are zero.
 */
package app.ffmpeg.util.progress;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import crazy.pradeep.davtomp4.utils.progresswheel.CircularProgressIndicator;

public final class ShaderUpdateTask
implements Runnable {
    public final CircularProgressIndicator indicator;
    public final int shaderType;
    public final int endColor;

    public ShaderUpdateTask(CircularProgressIndicator circularProgressIndicator, int shaderType, int endColor) {
        this.indicator = circularProgressIndicator;
        this.shaderType = shaderType;
        this.endColor = endColor;
    }

    @Override
    public final void run() {
        float centerX = indicator.getWidth() / 2.0f;
        float centerY = indicator.getHeight() / 2.0f;
        Paint paint = indicator.progressPaint;
        int startColor = paint.getColor();
        Shader shader = null;
        // 1 = linear, 2 = radial, 3 = sweep; anything else clears the shader
        switch (shaderType) {
            case 3: {
                // Null positions spread the two colours evenly around the full circle.
                shader = new SweepGradient(centerX, centerY, new int[]{startColor, endColor}, null);
                break;
            }
            case 2: {
                // The radius is half the width, so on a 200 by 100 view the gradient spans 100 px
                // from the centre and then mirrors.
                shader = new RadialGradient(centerX, centerY, centerX, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            }
            case 1: {
                // The gradient runs diagonally from the top-left to the bottom-right corner and
                // holds the end colours beyond those points.
                shader = new LinearGradient(0.0f, 0.0f, indicator.getWidth(), indicator.getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
                break;
            }
        }
        if (shader != null) {
            Matrix matrix = new Matrix();
            // Rotating about the centre lines the gradient up with the start angle. With no shader
            // there is nothing to rotate.
            matrix.postRotate(indicator.startAngle, centerX, centerY);
            shader.setLocalMatrix(matrix);
        }
        // A null shader removes any earlier gradient, so the plain paint colour is drawn.
        paint.setShader(shader);
        indicator.invalidate();
    }
}
