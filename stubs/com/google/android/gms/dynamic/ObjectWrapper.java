// Stand-in for Play services' object wrapper (ObjectWrapper).
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
