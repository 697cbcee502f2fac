// Stand-in for Firebase Firestore's DocumentReference: reads and writes one document of the
// in-memory store; both complete at once.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        // Completes at once, unlike Firestore, whose reads finish asynchronously.
        return Tasks.forResult(new DocumentSnapshot(id, firestore.documents.get(path)));
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.documents.put(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }
}
