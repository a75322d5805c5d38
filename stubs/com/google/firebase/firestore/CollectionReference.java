// Stand-in for Firestore (CollectionReference): reads a collection's documents, names a document in it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;

public class CollectionReference {
    protected final FirebaseFirestore firestore;
    protected final String id;

    protected CollectionReference(FirebaseFirestore firestore, String id) {
        this.firestore = firestore;
        this.id = id;
    }

    public Task<QuerySnapshot> get() {
        Task<QuerySnapshot> task = new Task<>();
        firestore.client.asyncQueue.enqueueAndForget(() -> {
            try {
                task.complete(new QuerySnapshot(firestore.client.readCollection(id)), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    /** The document with the given id in this collection. */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(new DocumentKey(new FieldPath(id, documentPath)), firestore);
    }
}
