// Stand-in for Google Mobile Ads' flag reader (ClientFlags).
package com.google.android.gms.internal.ads;

public final class ClientFlags {
    public static final ClientFlags INSTANCE = new ClientFlags();
    public final ClientFlags reader = this;

    public <T> T get(Flag<T> flag) {
        return flag.value;
    }
}
