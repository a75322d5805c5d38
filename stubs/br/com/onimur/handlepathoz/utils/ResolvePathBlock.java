// Stand-in for HandlePathOz's ResolvePathBlock: a file: Uri gives its path, a content: Uri is
// copied into the cache dir under its display name; the listener then gets the PathOz.
package br.com.onimur.handlepathoz.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import br.com.onimur.handlepathoz.HandlePathOzListener;
import br.com.onimur.handlepathoz.model.PathOz;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class ResolvePathBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final PathUtils pathUtils;
    private final Ref.ObjectRef<PathOz> pathOzRef;
    private final Uri uri;

    public ResolvePathBlock(PathUtils pathUtils, Ref.ObjectRef pathOzRef, Uri uri, Ref.ObjectRef resultRef, Continuation continuation) {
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
                ContentResolver resolver = this.pathUtils.activity.getContentResolver();
                String name = this.uri.getLastPathSegment();
                try (Cursor cursor = resolver.query(this.uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(0);
                    }
                }
                File file = new File(this.pathUtils.activity.getCacheDir(), name);
                try (InputStream in = resolver.openInputStream(this.uri); OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
                path = file.getAbsolutePath();
            }
            this.pathOzRef.element = new PathOz(this.uri.toString(), path);
        } catch (Exception e) {
            error = e;
        }
        ((HandlePathOzListener.SingleUri) this.pathUtils.listener).onRequestHandlePathOz(this.pathOzRef.element, error);
        return Unit.INSTANCE;
    }
}
