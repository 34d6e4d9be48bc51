/*
 * Holds one static Instant that all instances share, and a volatile dialog.
 */
package com.soltavik.b.a.p.timestamp;

import app.dialog.MatrixGridDialog;

import java.time.Instant;

public class InstantHolder {

    static Instant instant;

    volatile MatrixGridDialog handler;
}
