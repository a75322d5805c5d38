// Stand-in for Firestore's parse accumulator: the field paths and transforms found in the data.
package f.d.d.t.c0;

import f.d.d.t.e0.j_2;
import f.d.d.t.e0.p.d_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class n0 {
    public final Set<j_2> b = new LinkedHashSet<>();
    public final List<d_2> c = new ArrayList<>();

    public n0(int source) {
    }

    /** The root parse context, which is the accumulator itself here. */
    public n0 a() {
        return this;
    }
}
