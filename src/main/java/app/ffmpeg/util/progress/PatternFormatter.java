/*
 * Formats progress text by applying a stored format pattern to the value.
 */
package app.ffmpeg.util.progress;

import crazy.pradeep.davtomp4.utils.progresswheel.CircularProgressIndicator;

import java.util.Arrays;

public final class PatternFormatter
implements CircularProgressIndicator.ProgressTextFormatter {
    public final String pattern;

    public PatternFormatter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public String formatText(double value) {
        // The value is boxed as a Double, so the pattern needs a floating conversion: "%.0f%%"
        // turns 42.4 into "42%", while "%d" throws.
        String text = String.format(this.pattern, Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        return text;
    }
}
