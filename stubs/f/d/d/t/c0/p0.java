// Stand-in for Firestore's parsed set data: fields, field mask, transforms.
package f.d.d.t.c0;

import f.d.d.t.e0.l_2;
import f.d.d.t.e0.p.c_2;
import f.d.d.t.e0.p.d_2;

import java.util.List;

public final class p0 {
    public final l_2 a;
    public final c_2 b;
    public final List<d_2> c;

    public p0(l_2 a, c_2 b, List<d_2> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
