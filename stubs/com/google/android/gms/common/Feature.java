// Stand-in for Play services' Feature: a service feature; its name and version are not read.
package com.google.android.gms.common;

public final class Feature {}
