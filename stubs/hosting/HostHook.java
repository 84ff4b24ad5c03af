// Stand-in for javax.inject's Provider (renamed hosting.HostHook): supplies one value on request.
package hosting;

public interface HostHook {
    Object get();
}
