// Stand-in for androidx.tracing's Trace, for its label truncation: a trace section label is at most 127 characters.
package androidx.tracing;

public final class Trace {
    public static String truncatedTraceSectionLabel(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
