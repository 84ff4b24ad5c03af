// Stand-in for androidx.activity's ActivityResultCallback (renamed result.ResultHandler).
package result;

public interface ResultHandler {
    void onActivityResult(Object result);
}
