/*
 * Shows progress as a whole number, truncated toward zero, so 42.9 becomes 42.
 */
package app.ffmpeg.util.progress;

import crazy.pradeep.davtomp4.utils.progresswheel.CircularProgressIndicator;

public final class IntegerFormatter
implements CircularProgressIndicator.ProgressTextFormatter {
    @Override
    public String formatText(double value) {
        return String.valueOf((int) value);
    }
}
