package status;

import java.util.concurrent.ExecutorService;

import com.cashfree.pg.ui.api.a_2;

/**
 * A payment status check: the executor its requests run on and the network check they wait for.
 */
public final class StatusChecker {
    public final ExecutorService executor;
    public final a_2 network;

    public StatusChecker(ExecutorService executor, a_2 network) {
        this.executor = executor;
        this.network = network;
    }
}
