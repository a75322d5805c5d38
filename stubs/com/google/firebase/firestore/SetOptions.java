// Stand-in for Firestore's set options (SetOptions): OVERWRITE overwrites, merge says whether to
// merge, fieldMask is the merge mask.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.mutation.FieldMask;

public final class SetOptions {
    public static final SetOptions OVERWRITE = new SetOptions(false, null);

    public final boolean merge;
    public final FieldMask fieldMask;

    private SetOptions(boolean merge, FieldMask fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }
}
