// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl36 (renamed viewcompat.Api36InsetsBuilder): builds as API 29's does.
package viewcompat;

public class Api36InsetsBuilder extends Api29InsetsBuilder {
    public Api36InsetsBuilder(InsetsCompat source) {
        super(source);
    }
}
