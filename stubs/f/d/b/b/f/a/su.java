// Stand-in for Google Mobile Ads' flag.
package f.d.b.b.f.a;

public final class su<T> {
    public final T value;

    public su(T value) {
        this.value = value;
    }
}
