// Stand-in for Firestore's utilities: a_4 is the id generator's Random, c passes a write's failure on.
package f.d.d.t.h0;

import com.google.android.gms.tasks.Continuation;

import java.security.SecureRandom;
import java.util.Random;

public final class u {
    public static final Random a_4 = new SecureRandom();

    public static final Continuation<Void, Void> c = task -> {
        if (task.getException() != null) {
            throw task.getException();
        }
        return null;
    };
}
