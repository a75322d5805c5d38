/*
 * A single shared click listener that closes whichever dialog was clicked, whatever button fired.
 */
package app.ffmpeg.util;

import android.content.DialogInterface;

public final class DismissDialogListener
implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
