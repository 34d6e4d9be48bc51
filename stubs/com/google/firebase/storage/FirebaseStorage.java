/* Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served by the registry): only the
 * members this app calls. There is no server: getFile copies the file from a folder on this machine named
 * by the system property "firebase.storage.dir" (path = the reference path under it), and fails when the
 * property is unset or the file is missing. */
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public static FirebaseStorage getInstance(String url) {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
