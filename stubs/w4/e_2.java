// Stand-in for Play services' GoogleApi.Settings (renamed w4.e_2).
package w4;

public class e_2 {}
