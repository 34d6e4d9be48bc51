/*
 * Runtime-retained method annotation naming a CameraHandler subtype, defaulting to CameraHandler
 * itself, so reflection can read it.
 */
package app.camera.annotation;

import app.camera.CameraHandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodBinding {
    Class<? extends CameraHandler> value() default CameraHandler.class;
}
