// Stand-in for Firestore (QueryDocumentSnapshot): a document read by a query.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    public QueryDocumentSnapshot(Map<String, Object> data) {
        super(data);
    }
}
