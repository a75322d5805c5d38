// Stand-in for Firestore's helpers: the Firebase.firestore extension and a not-null check.
package f.d.b.c;

import com.google.firebase.firestore.FirebaseFirestore;

public final class a {
    public static FirebaseFirestore p0(f.d.d.y.a firebase) {
        return FirebaseFirestore.getInstance();
    }

    public static <T> T w(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
