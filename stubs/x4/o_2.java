// Stand-in for Play services' ConnectionCallbacks / OnConnectionFailedListener (renamed x4.o_2).
package x4;

public interface o_2 {}
