// Stand-in for Firestore's utilities (Util): rand is the id generator's Random,
// VOID_ERROR_TRANSFORMER passes a write's failure on.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Continuation;

import java.security.SecureRandom;
import java.util.Random;

public final class Util {
    public static final Random rand = new SecureRandom();

    public static final Continuation<Void, Void> VOID_ERROR_TRANSFORMER = task -> {
        if (task.getException() != null) {
            throw task.getException();
        }
        return null;
    };
}
