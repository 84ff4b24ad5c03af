package status;

import java.util.concurrent.ExecutorService;

import com.cashfree.pg.ui.api.a_2;

/**
 * Checks a payment's status on its executor when the network allows.
 */
public final class StatusChecker {
    public final ExecutorService executor;
    public final a_2 network;

    public StatusChecker(ExecutorService executor, a_2 network) {
        this.executor = executor;
        this.network = network;
    }
}
