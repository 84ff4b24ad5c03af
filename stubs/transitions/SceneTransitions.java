// Stand-in for androidx.transition's TransitionManager (renamed transitions.SceneTransitions): the framework's TransitionManager.
package transitions;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class SceneTransitions {

    private SceneTransitions() {
    }

    /** Animates the changes made to sceneRoot's views in this frame. */
    public static void begin(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
