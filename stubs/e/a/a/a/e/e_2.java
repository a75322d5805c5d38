// Stand-in for HandlePathOz's resolving block: a file: Uri gives its path, a content: Uri is
// copied into the cache dir under its display name; the listener then gets the PathOz.
package e.a.a.a.e;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import e.a.a.a.b_2;
import e.a.a.a.d.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class e_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final f_2 pathUtils;
    private final Ref.ObjectRef<a> pathOzRef;
    private final Uri uri;

    public e_2(f_2 pathUtils, Ref.ObjectRef pathOzRef, Uri uri, Ref.ObjectRef resultRef, Continuation continuation) {
        this.pathUtils = pathUtils;
        this.pathOzRef = pathOzRef;
        this.uri = uri;
    }

    // Runs on the main dispatcher.
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Throwable error = null;
        try {
            String path = this.uri.getPath();
            if ("content".equals(this.uri.getScheme())) {
                ContentResolver resolver = this.pathUtils.d.getContentResolver();
                String name = this.uri.getLastPathSegment();
                try (Cursor cursor = resolver.query(this.uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(0);
                    }
                }
                File file = new File(this.pathUtils.d.getCacheDir(), name);
                try (InputStream in = resolver.openInputStream(this.uri); OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
                path = file.getAbsolutePath();
            }
            this.pathOzRef.element = new a(this.uri.toString(), path);
        } catch (Exception e) {
            error = e;
        }
        ((b_2.a) this.pathUtils.e).a(this.pathOzRef.element, error);
        return Unit.INSTANCE;
    }
}
