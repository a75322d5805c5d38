// Stand-in for Firestore's data reader (UserDataReader): takes a map's fields as they are.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.UserData.ParseAccumulator;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;

import java.util.HashMap;
import java.util.Map;

public final class UserDataReader {
    public ObjectValue convertAndParseDocumentData(Map<String, Object> data, ParseAccumulator context) {
        for (String field : data.keySet()) {
            context.fieldMask.add(new FieldPath(field));
        }
        return new ObjectValue(new HashMap<>(data));
    }
}
