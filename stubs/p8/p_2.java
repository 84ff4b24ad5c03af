// Stand-in for Play services' Api (renamed p8.p_2): an API's name, client builder and client key.
package p8;

import o4.b_2;

public final class p_2 {
    public final String name;
    public final a_2 builder;
    public final b_2 key;

    public p_2(String name, a_2 builder, b_2 key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
