// Stand-in for HandlePathOz's HandlePathOzListener; `a` is the single-Uri listener.
package e.a.a.a;

public interface b_2 {
    interface a extends b_2 {
        void a(e.a.a.a.d.a pathOz, Throwable throwable);
    }
}
