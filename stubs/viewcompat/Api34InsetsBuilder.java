// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl34 (renamed viewcompat.Api34InsetsBuilder): builds as API 29's does.
package viewcompat;

public class Api34InsetsBuilder extends Api29InsetsBuilder {
    public Api34InsetsBuilder(InsetsCompat source) {
        super(source);
    }
}
