package app.ffmpeg.util;

import j.n.a.l_2;
import j.n.b.i_2;

public final class IdentityStringFunction
extends i_2
implements l_2 {
    public static final IdentityStringFunction INSTANCE = new IdentityStringFunction();

    public IdentityStringFunction() {
        super(1);
    }

    /**
     * Returns its argument unchanged. A non-String argument throws ClassCastException, while null
     * passes through.
     */
    @Override
    public Object h(Object object) {
        String string = (String) object;
        return string;
    }
}
