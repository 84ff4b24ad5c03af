// Stand-in for Play services' ClientSettings: the settings a client is built with; nothing here reads them.
package com.google.android.gms.common.internal;

public final class ClientSettings {}
