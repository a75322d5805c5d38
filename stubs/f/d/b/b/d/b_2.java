// Stand-in for Play services' object wrapper.
package f.d.b.b.d;

public final class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
