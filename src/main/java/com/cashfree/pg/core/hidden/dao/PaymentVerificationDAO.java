/*
 * Polls the payment server for an order's status while a five-minute CountDownTimer ticks. On each
 * tick, if the device is online, the timer queues a StatusRequest on the executor. The volatile
 * done flag is shared by the timer's thread and the executor, and it ends the polling on PAID, on
 * FAILED or on timeout. Listener callbacks run on the executor's thread.
 */
package com.cashfree.pg.core.hidden.dao;

import android.os.CountDownTimer;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.ui.api.NetworkCheck;

import java.util.concurrent.ExecutorService;

import server.PaymentServer;

/**
 * Reconciliation: asks the payment server for the order's status every few seconds, off the UI
 * thread, until it is paid or failed.
 */
public final class PaymentVerificationDAO {
    public final ExecutorService executor;
    public final NetworkCheck network;

    public PaymentVerificationDAO(ExecutorService executor, NetworkCheck network) {
        this.executor = executor;
        this.network = network;
    }

    /** The returned timer polls once it is started; it runs for at most five minutes. */
    public CountDownTimer startRecon(CFSession session, int intervalSeconds, PollingListener listener) {
        // Seconds become milliseconds, so 5 gives a 5000 ms tick; the caller must call start() on
        // the returned timer.
        return new ReconTimer(this, session.getOrderId(), intervalSeconds * 1000L, listener);
    }

    public interface PollingListener {
        void onPending();

        void onComplete();

        void onFail();
    }

    public static final class ReconTimer extends CountDownTimer {
        public final PaymentVerificationDAO dao;
        public final String orderId;
        public final PollingListener listener;
        public volatile boolean done;

        public ReconTimer(PaymentVerificationDAO dao, String orderId, long intervalMillis, PollingListener listener) {
            super(300000L, intervalMillis);
            this.dao = dao;
            this.orderId = orderId;
            this.listener = listener;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Offline ticks queue nothing, and polling carries on at the next tick.
            if (!done && dao.network.isConnected()) {
                dao.executor.execute(new StatusRequest(this));
            }
        }

        @Override
        public final void onFinish() {
            // Out of time: requests still queued ask nothing more.
            done = true;
        }
    }

    public static final class StatusRequest implements Runnable {
        public final ReconTimer timer;

        public StatusRequest(ReconTimer timer) {
            this.timer = timer;
        }

        @Override
        public final void run() {
            // Requests queued before the status settled or before time ran out still reach here
            // and must do nothing.
            if (timer.done) {
                return;
            }
            String status = PaymentServer.instance.getStatus(timer.orderId);
            if ("PAID".equals(status)) {
                timer.done = true;
                // cancel stops further ticks, so no new requests are queued.
                timer.cancel();
                timer.listener.onComplete();
            } else if ("FAILED".equals(status)) {
                timer.done = true;
                timer.cancel();
                timer.listener.onFail();
            } else {
                // Any other status, null included, reports pending and polling goes on.
                timer.listener.onPending();
            }
        }
    }
}
