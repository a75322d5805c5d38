/*
 * Shows a rating prompt built from the dialog_rate_us layout, with a transparent, full-width,
 * non-cancelable window, so only its two buttons can close it. onCreate sets up the window and
 * wires both buttons to this dialog's onClick. Each click first stores "is_rate_dialog" as the
 * string "true" in the private "davtomp4.prefs" file, then dismisses. The "rate now" button also
 * opens the app's Play Store page.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import crazy.pradeep.davtomp4.R;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialog extends Dialog implements View.OnClickListener{

  public RateDialog(final Context context) {
    super(context);
    Intrinsics.checkNotNull(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Removing the title must come before setContentView, because Android throws if a window
    // feature is requested after content is added.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    this.setContentView(R.layout.dialog_rate_us);

    final Window window = getWindow();
    if(window != null) {
      // A transparent background lets the layout's own shape show instead of the default dialog
      // frame.
      window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));

      // With cancel turned off, back presses and outside touches leave the dialog open, so the
      // preference is only written through a button.
      this.setCancelable(false);

      // Changing width and height on the attributes object has no effect until it is passed back
      // through setAttributes below.
      final WindowManager.LayoutParams attributes = window.getAttributes();

      attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
      attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

      window.setAttributes(attributes);
    }

    findViewById(R.id.btn_later).setOnClickListener(this);
    findViewById(R.id.btn_rate_now).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");

    final Context context = getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");

    // Remember that the rate dialog has been answered
    Log.e("TAG", "setStringPrefs: is_rate_dialog = true");
    // The preference is written before the switch, so either button records it, and so does any
    // other id that reaches the default branch.
    SharedPreferences sharedPreferences = context.getSharedPreferences("davtomp4.prefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("is_rate_dialog", "true");
    // apply() commits the in-memory value at once and writes it to disk in the background, so the
    // click is not blocked on storage.
    editor.apply();
    switch (v.getId()) {
      case R.id.btn_later:
        dismiss();
        break;
      case R.id.btn_rate_now:
        dismiss();
        Context context1 = getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        Intrinsics.checkNotNullParameter(context1, "context");
        Intent localIntent = new Intent("android.intent.action.VIEW");
        // The store link is the details URL followed by this app's package name, so the same code
        // points at whatever package it is built into.
        localIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context1.getPackageName()));
        context1.startActivity(localIntent);
        break;
      default:
        break;
    }
  }
}
