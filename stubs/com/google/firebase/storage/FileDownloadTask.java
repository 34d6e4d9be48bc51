/* Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served by the registry): only the
 * members this app calls. There is no server: getFile copies the file from a folder on this machine named
 * by the system property "firebase.storage.dir" (path = the reference path under it), and fails when the
 * property is unset or the file is missing. */
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Copies the file synchronously inside the constructor, so the task has already succeeded or
 * failed when getFile returns, unlike the real download, which runs in the background; each
 * overridden Task method forwards to that finished task, and isCanceled is never true.
 */
public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    public static final String DIR_PROPERTY = "firebase.storage.dir";

    public class TaskSnapshot {
    }

    private final Task<TaskSnapshot> task;

    FileDownloadTask(String path, File destination) {
        TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
        try {
            String dir = System.getProperty(DIR_PROPERTY);
            if (dir == null) throw new IOException("no storage folder set (" + DIR_PROPERTY + ")");
            copy(new File(dir, path), destination);
            source.setResult(new TaskSnapshot());
        } catch (IOException e) {
            source.setException(e);
        }
        task = source.getTask();
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
    }

    @Override public boolean isComplete() { return task.isComplete(); }
    @Override public boolean isSuccessful() { return task.isSuccessful(); }
    @Override public boolean isCanceled() { return task.isCanceled(); }
    @Override public TaskSnapshot getResult() { return task.getResult(); }
    @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X { return task.getResult(type); }
    @Override public Exception getException() { return task.getException(); }
    @Override public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) { return task.addOnSuccessListener(l); }
    @Override public Task<TaskSnapshot> addOnSuccessListener(Executor e, OnSuccessListener<? super TaskSnapshot> l) { return task.addOnSuccessListener(e, l); }
    @Override public Task<TaskSnapshot> addOnSuccessListener(Activity a, OnSuccessListener<? super TaskSnapshot> l) { return task.addOnSuccessListener(a, l); }
    @Override public Task<TaskSnapshot> addOnFailureListener(OnFailureListener l) { return task.addOnFailureListener(l); }
    @Override public Task<TaskSnapshot> addOnFailureListener(Executor e, OnFailureListener l) { return task.addOnFailureListener(e, l); }
    @Override public Task<TaskSnapshot> addOnFailureListener(Activity a, OnFailureListener l) { return task.addOnFailureListener(a, l); }
    @Override public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> l) { return task.addOnCompleteListener(l); }
}
