// Stand-in for Firebase Cloud Messaging: only the token scope name the push client passes.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    public static final String INSTANCE_ID_SCOPE = "FCM";
}
