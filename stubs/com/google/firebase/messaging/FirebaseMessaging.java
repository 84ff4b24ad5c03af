// Stand-in for Firebase Messaging's FirebaseMessaging: starts the token sync once; the messaging server is not here.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public boolean syncStarted;

    // Starts the token sync unless one is already running; true when this call started it.
    public synchronized boolean k() {
        if (syncStarted) {
            return false;
        }
        syncStarted = true;
        return true;
    }
}
