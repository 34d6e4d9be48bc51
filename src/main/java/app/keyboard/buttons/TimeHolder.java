/*
 * Final holder of a transient OffsetTime and a SecurityManager per instance, plus two static
 * fields shared by all instances.
 */
package app.keyboard.buttons;

import java.security.Timestamp;
import java.time.OffsetTime;

 final  class TimeHolder {
    transient OffsetTime offsetTime;
    private SecurityManager securityManager;

    static Timestamp timestamp;

    static InstantiationError instantHolder; 
 }
