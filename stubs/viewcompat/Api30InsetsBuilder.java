// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl30 (renamed viewcompat.Api30InsetsBuilder): builds as API 29's does.
package viewcompat;

public class Api30InsetsBuilder extends Api29InsetsBuilder {
    public Api30InsetsBuilder(InsetsCompat source) {
        super(source);
    }
}
