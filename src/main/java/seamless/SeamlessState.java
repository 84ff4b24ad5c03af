package seamless;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

/**
 * The seamless flow's state: the payment the flow was started with (its session and SDK tags are
 * reused) and the activity that pays.
 */
public final class SeamlessState {
    public CFPayment sessionPayment;
    public CFDropSeamlessActivity dropActivity;
}
