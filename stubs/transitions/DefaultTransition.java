// Stand-in for androidx.transition's AutoTransition (renamed transitions.DefaultTransition): the framework's AutoTransition.
package transitions;

import android.transition.AutoTransition;

public class DefaultTransition extends AutoTransition {

    public DefaultTransition() {
        super();
    }
}
