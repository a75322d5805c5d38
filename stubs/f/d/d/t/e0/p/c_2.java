// Stand-in for Firestore's field mask (FieldMask).
package f.d.d.t.e0.p;

import f.d.d.t.e0.j_2;

import java.util.Set;

public final class c_2 {
    public final Set<j_2> a_4;

    public c_2(Set<j_2> a_4) {
        this.a_4 = a_4;
    }
}
