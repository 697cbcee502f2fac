// Stand-in for Firebase Firestore: no server here; an in-memory document store for the process,
// keyed by "collection/document".
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null)
            instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(this, name);
    }
}
