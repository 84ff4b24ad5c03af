// Stand-in for Google datatransport's TransportRuntime (renamed runtime.DispatchRuntime); only its name is used.
package runtime;

public final class DispatchRuntime {}
