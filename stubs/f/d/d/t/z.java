// Stand-in for Firestore's data reader (UserDataReader): takes a map's fields as they are.
package f.d.d.t;

import f.d.d.t.c0.n0;
import f.d.d.t.e0.j_2;
import f.d.d.t.e0.l_2;

import java.util.HashMap;
import java.util.Map;

public final class z {
    public l_2 a(Map<String, Object> data, n0 context) {
        for (String field : data.keySet()) {
            context.b.add(new j_2(field));
        }
        return new l_2(new HashMap<>(data));
    }
}
