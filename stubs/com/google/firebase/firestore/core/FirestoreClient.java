// Stand-in for Firestore's client (FirestoreClient): documents are JSON files in the folder named by
// the system property firestore.dir, one folder per collection, <id>.json per document.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.util.AsyncQueue;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FirestoreClient {
    /** The queue that reads and writes run on. */
    public final AsyncQueue asyncQueue = new AsyncQueue();

    /** Checks the client is not terminated; this one never is. */
    public void verifyNotTerminated() {
    }

    /** Reads a collection's documents in file-name order; no folder means no documents. */
    public List<QueryDocumentSnapshot> readCollection(String collection) throws Exception {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        String root = System.getProperty("firestore.dir");
        File[] files = root == null ? null : new File(root, collection).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                JSONObject json = read(file);
                Map<String, Object> data = new HashMap<>();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    data.put(key, json.isNull(key) ? null : json.get(key));
                }
                documents.add(new QueryDocumentSnapshot(data));
            }
        }
        return documents;
    }

    /** Writes a set (whole document) or a patch (only the masked fields) to the document's file. */
    public void writeMutation(Mutation mutation) throws Exception {
        String root = System.getProperty("firestore.dir");
        if (root == null) {
            throw new IllegalStateException("firestore.dir is not set");
        }
        File file = new File(root, String.join("/", mutation.key.path.segments) + ".json");
        JSONObject json = new JSONObject(mutation.value.fields);
        if (mutation.mask != null) {
            JSONObject fields = json;
            json = file.exists() ? read(file) : new JSONObject();
            for (FieldPath path : mutation.mask.mask) {
                json.put(path.canonicalString(), fields.opt(path.canonicalString()));
            }
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject read(File file) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
