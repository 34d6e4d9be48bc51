/* Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served by the registry): only the
 * members this app calls. There is no server: getFile copies the file from a folder on this machine named
 * by the system property "firebase.storage.dir" (path = the reference path under it), and fails when the
 * property is unset or the file is missing. */
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(path, destinationFile);
    }
}
