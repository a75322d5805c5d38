// Stand-in for Firestore's object value (ObjectValue): a document's fields.
package f.d.d.t.e0;

import java.util.Map;

public final class l_2 {
    public final Map<String, Object> a;

    public l_2(Map<String, Object> a) {
        this.a = a;
    }
}
