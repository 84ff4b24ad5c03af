// Stand-in for Google datatransport's BackendRegistry (renamed backend.DispatchListener).
package backend;

public interface DispatchListener {}
