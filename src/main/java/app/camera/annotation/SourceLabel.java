/*
 * Element-free annotation retained at source level only, so reflection never sees it.
 */
package app.camera.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceLabel {}
