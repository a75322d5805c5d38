// Stand-in for Firestore's set mutation (SetMutation): replaces the whole document.
package f.d.d.t.e0.p;

import f.d.d.t.e0.h_2;
import f.d.d.t.e0.l_2;

import java.util.List;

public final class m extends e_2 {
    public m(h_2 key, l_2 fields, k_2 precondition, List<d_2> transforms) {
        super(key, fields, null);
    }
}
