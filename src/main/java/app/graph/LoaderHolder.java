package app.graph;

import app.dialog.MatrixSizeDialog;

import java.security.CodeSigner;

final class LoaderHolder {
    static MatrixSizeDialog handler;
    transient Runnable task;

    strictfp ClassLoader createClassLoader(CodeSigner signer, ThreadGroup group) {
        return null;
    }
}
