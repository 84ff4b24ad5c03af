// Stand-in for Play services' Api.ApiOptions (renamed w4.b_2).
package w4;

public interface b_2 {}
