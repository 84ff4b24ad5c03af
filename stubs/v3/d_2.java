// Stand-in for the R8-outlined string builder tail (renamed v3.d_2).
package v3;

public final class d_2 {
    public static String g(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
