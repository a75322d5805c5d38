// Stand-in for Firestore (CollectionReference): reads a collection's documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class CollectionReference {
    protected final FirebaseFirestore firestore;
    protected final String id;

    protected CollectionReference(FirebaseFirestore firestore, String id) {
        this.firestore = firestore;
        this.id = id;
    }

    public Task<QuerySnapshot> get() {
        Task<QuerySnapshot> task = new Task<>();
        firestore.h.c.a(() -> {
            try {
                task.complete(new QuerySnapshot(firestore.h.a(id)), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }
}
