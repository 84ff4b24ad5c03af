// Stand-in for Firebase Messaging's bind request: an intent handed to the messaging service and its completion.
package messaging;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public final class IntentBinding {
    public final Intent intent;
    public final CompletableFuture<Void> completion = new CompletableFuture<>();

    public IntentBinding(Intent intent) {
        this.intent = intent;
    }
}
