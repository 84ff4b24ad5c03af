// Stand-in for Play services' Feature (renamed v4.c_2): a service feature; its name and version are not read.
package v4;

public final class c_2 {}
