// Stand-in for Firebase Firestore's CollectionReference: names a collection of the in-memory store.
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String name;

    CollectionReference(FirebaseFirestore firestore, String name) {
        this.firestore = firestore;
        this.name = name;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, name + "/" + id, id);
    }
}
