// Stand-in for Firestore's patch mutation (PatchMutation): writes only the masked fields.
package f.d.d.t.e0.p;

import f.d.d.t.e0.h_2;
import f.d.d.t.e0.l_2;

import java.util.List;

public final class j_2 extends e_2 {
    public j_2(h_2 key, l_2 fields, c_2 mask, k_2 precondition, List<d_2> transforms) {
        super(key, fields, mask);
    }
}
