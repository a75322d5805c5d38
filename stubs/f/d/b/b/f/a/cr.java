// Stand-in for Google Mobile Ads' flag reader.
package f.d.b.b.f.a;

public final class cr {
    public static final cr a = new cr();
    public final cr d = this;

    public <T> T a(su<T> flag) {
        return flag.value;
    }
}
