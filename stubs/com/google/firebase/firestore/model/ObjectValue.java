// Stand-in for Firestore's object value (ObjectValue): a document's fields.
package com.google.firebase.firestore.model;

import java.util.Map;

public final class ObjectValue {
    public final Map<String, Object> fields;

    public ObjectValue(Map<String, Object> fields) {
        this.fields = fields;
    }
}
