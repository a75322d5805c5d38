// Stand-in for Play Core's OnSuccessListener.
package f.d.b.d.a.h;

public interface b_2 {
    void a(Object result);
}
