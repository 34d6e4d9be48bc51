/* Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registry):
 * only the members this app calls. */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
