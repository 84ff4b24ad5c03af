// Stand-in for Material's CancelableFontCallback (renamed font.FontCallback): a font load whose result is dropped once cancelled.
package font;

public class FontCallback {
    public boolean cancelled;
}
