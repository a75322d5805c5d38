// Stand-in for Google Mobile Ads' flag (Flag).
package com.google.android.gms.internal.ads;

public final class Flag<T> {
    public final T value;

    public Flag(T value) {
        this.value = value;
    }
}
