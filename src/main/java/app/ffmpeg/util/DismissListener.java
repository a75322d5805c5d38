/*
 * A stateless shared click listener that dismisses the clicked dialog for any button.
 */
package app.ffmpeg.util;

import android.content.DialogInterface;

public final class DismissListener
implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
