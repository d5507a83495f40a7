// Stand-in for Firebase Instance ID (Google's push service is not rebuilt): no token is ever issued.
package com.google.firebase.iid;

import java.io.IOException;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken(String senderId, String scope) throws IOException {
        throw new IOException("no Firebase service");
    }

    /**
     * Empty here; Firebase's deletes the ID.
     */
    public void deleteInstanceId() throws IOException {
    }
}
