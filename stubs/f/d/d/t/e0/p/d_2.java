// Stand-in for Firestore's field transform (FieldTransform): only its path is read.
package f.d.d.t.e0.p;

import f.d.d.t.e0.j_2;

public final class d_2 {
    public j_2 a;
}
