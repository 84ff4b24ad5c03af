// Stand-in for Play services' Api (renamed p8.p_2): an API's client builder (its name and key are not read).
package p8;

import o4.b_2;

public final class p_2 {
    public final a_2 builder;

    public p_2(String name, a_2 builder, b_2 key) {
        this.builder = builder;
    }
}
