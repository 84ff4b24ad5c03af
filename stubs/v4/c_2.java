// Stand-in for Play services' Feature (renamed v4.c_2): a named, versioned service feature.
package v4;

public final class c_2 {
    public final String name;
    public final long version;

    public c_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
