// Stand-in for Firestore's set options (SetOptions): a_4 overwrites, b merges, c is the merge mask.
package f.d.d.t;

import f.d.d.t.e0.p.c_2;

public final class w {
    public static final w a_4 = new w(false, null);

    public final boolean b;
    public final c_2 c;

    private w(boolean b, c_2 c) {
        this.b = b;
        this.c = c;
    }
}
