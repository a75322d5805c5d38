/*
 * A one-argument Kotlin function that returns its argument cast to String. Null passes through,
 * and a non-String argument throws ClassCastException.
 */
package app.ffmpeg.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityStringFunction
extends Lambda<String>
implements Function1<Object, String> {
    public static final IdentityStringFunction INSTANCE = new IdentityStringFunction();

    public IdentityStringFunction() {
        super(1);
    }

    @Override
    public String invoke(Object object) {
        String string = (String) object;
        return string;
    }
}
