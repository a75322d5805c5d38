// Stand-in for Firestore's paths (FieldPath, and a document key's path).
package f.d.d.t.e0;

import java.util.Arrays;
import java.util.List;

public final class j_2 {
    public final List<String> a;

    public j_2(String... segments) {
        this.a = Arrays.asList(segments);
    }

    /** Whether this path is a prefix of the other. */
    public boolean q(j_2 other) {
        return other.a.size() >= a.size() && other.a.subList(0, a.size()).equals(a);
    }

    /** The dotted form. */
    public String g() {
        return String.join(".", a);
    }

    /** The last segment. */
    public String l() {
        return a.get(a.size() - 1);
    }
}
