// Stand-in for Firestore (DocumentSnapshot): one document's fields.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * Looks the name up as one plain key, whereas Firestore reads a dotted name as a nested field
     * path.
     */
    public String getString(String field) {
        return (String) data.get(field);
    }
}
