// Stand-in for Crashlytics' core: start time and controller.
package f.d.d.o.j.j;

public final class b0 {
    public final long c = System.currentTimeMillis();
    public final v f_4 = new v();
}
