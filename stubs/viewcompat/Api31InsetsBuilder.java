// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl31 (renamed viewcompat.Api31InsetsBuilder): builds as API 29's does.
package viewcompat;

public class Api31InsetsBuilder extends Api29InsetsBuilder {
    public Api31InsetsBuilder(InsetsCompat source) {
        super(source);
    }
}
