// Stand-in for Play Core's AppUpdateOptions; every type is allowed here, so none is kept.
package f.d.b.d.a.a;

public final class c_2 {
    public static c_2 c(int type) {
        return new c_2();
    }
}
