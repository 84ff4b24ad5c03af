// Stand-in for Play services' Api.ClientKey (renamed o4.b_2).
package o4;

public final class b_2 {
    public final int id;

    public b_2(int id) {
        this.id = id;
    }
}
