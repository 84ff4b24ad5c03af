// Stand-in for Play services Tasks' OnFailureListener (renamed s5.d_2).
package s5;

public interface d_2 {
    void g(Exception e);
}
