// Stand-in for Firestore's mutation (Mutation): key, fields, and a field mask for patches.
package f.d.d.t.e0.p;

import f.d.d.t.e0.h_2;
import f.d.d.t.e0.l_2;

public abstract class e_2 {
    public final h_2 a;
    public final l_2 b;
    public final c_2 c;

    e_2(h_2 a, l_2 b, c_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
