package status;

import java.util.concurrent.ExecutorService;

import com.cashfree.pg.ui.api.NetworkCheck;

/**
 * A payment status check: the executor its requests run on and the network check they wait for.
 */
public final class StatusChecker {
    public final ExecutorService executor;
    public final NetworkCheck network;

    public StatusChecker(ExecutorService executor, NetworkCheck network) {
        this.executor = executor;
        this.network = network;
    }
}
