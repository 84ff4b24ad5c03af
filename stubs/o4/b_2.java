// Stand-in for Play services' Api.ClientKey (renamed o4.b_2).
package o4;

public final class b_2 {
    // The id is not read: the key stands for its API by identity.
    public b_2(int id) {
    }
}
