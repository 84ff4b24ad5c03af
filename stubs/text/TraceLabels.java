// Stand-in for androidx.tracing's label truncation: a trace section label is at most 127 characters.
package text;

public final class TraceLabels {
    public static String label(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
