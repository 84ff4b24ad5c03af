// Stand-in for Firebase's global library version registrar: the process-wide set of registered SDK versions.
package app.version;

import java.util.HashSet;
import java.util.Set;

public final class LibraryVersionStore {
    public static volatile LibraryVersionStore instance;

    public final Set<LibraryVersion> versions = new HashSet<>();

    public LibraryVersionStore(int kind) {}

    public void registerVersion(String name, String version) {
        synchronized (versions) {
            versions.add(new LibraryVersion(name, version));
        }
    }
}
