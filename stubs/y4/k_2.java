// Stand-in for Play services' TelemetryLoggingOptions (renamed y4.k_2).
package y4;

import w4.b_2;

public final class k_2 implements b_2 {}
