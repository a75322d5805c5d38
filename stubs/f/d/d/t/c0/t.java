// Stand-in for Firestore's client (FirestoreClient): documents are JSON files in the folder named by
// the system property firestore.dir, one folder per collection, <id>.json per document.
package f.d.d.t.c0;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import f.d.d.t.e0.j_2;
import f.d.d.t.e0.p.e_2;
import f.d.d.t.h0.l_2;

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

public final class t {
    /** The queue that reads and writes run on. */
    public final l_2 c = new l_2();

    /** Checks the client is not terminated; this one never is. */
    public void b() {
    }

    /** Reads a collection's documents in file-name order; no folder means no documents. */
    public List<QueryDocumentSnapshot> a(String collection) throws Exception {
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
    public void a(e_2 mutation) throws Exception {
        String root = System.getProperty("firestore.dir");
        if (root == null) {
            throw new IllegalStateException("firestore.dir is not set");
        }
        File file = new File(root, String.join("/", mutation.a.q.a) + ".json");
        JSONObject json = new JSONObject(mutation.b.a);
        if (mutation.c != null) {
            JSONObject fields = json;
            json = file.exists() ? read(file) : new JSONObject();
            for (j_2 path : mutation.c.a_4) {
                json.put(path.g(), fields.opt(path.g()));
            }
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject read(File file) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
