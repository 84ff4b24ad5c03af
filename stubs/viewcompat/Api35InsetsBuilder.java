// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl35 (renamed viewcompat.Api35InsetsBuilder): builds as API 29's does.
package viewcompat;

public class Api35InsetsBuilder extends Api29InsetsBuilder {
    public Api35InsetsBuilder(InsetsCompat source) {
        super(source);
    }
}
