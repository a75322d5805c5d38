// Stand-in for Firestore's queued write: applies the mutations, then completes the task source.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.model.mutation.Mutation;

import java.util.List;

public final class WriteMutationsTask implements Runnable {
    private final FirestoreClient client;
    private final List<Mutation> mutations;
    private final TaskCompletionSource<Void> source;

    public WriteMutationsTask(FirestoreClient client, List<Mutation> mutations, TaskCompletionSource<Void> source) {
        this.client = client;
        this.mutations = mutations;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            for (Mutation mutation : mutations) {
                client.writeMutation(mutation);
            }
            source.task.complete(null, null);
        } catch (Exception e) {
            source.task.complete(null, e);
        }
    }
}
