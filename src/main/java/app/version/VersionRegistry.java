/*
 * Builds an agent string of "name/version" entries. The set given at construction is joined once
 * and kept, while the shared LibraryVersionStore is read again on every getAgentString call, so
 * entries added there later still appear.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionRegistry {

  public final String versionString;
  public final LibraryVersionStore source;

  public VersionRegistry(Set<LibraryVersion> versions, LibraryVersionStore store) {
    this.versionString = joinToString(versions);
    this.source = store;
  }

  /**
   * Entries are separated by spaces in the set's iteration order: {a 1, b 2} gives "a/1 b/2", and
   * an empty set gives an empty string.
   */
  public static String joinToString(Set<LibraryVersion> versions) {
    StringBuilder stringBuilder = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      stringBuilder.append(libraryVersion.libraryName);
      stringBuilder.append('/');
      stringBuilder.append(libraryVersion.version);
      if (iterator.hasNext()) {
        stringBuilder.append(' ');
      }
    }
    return stringBuilder.toString();
  }

  public final String getAgentString() {
    LibraryVersionStore store = this.source;
    Set<LibraryVersion> set;
    synchronized ((HashSet) store.versions) {
      set = Collections.unmodifiableSet((HashSet) store.versions);
    }
    // With an empty store only the fixed string is returned; otherwise the store entries follow it
    // after one space.
    if (set.isEmpty()) {
      return this.versionString;
    }
    Set<LibraryVersion> current;
    synchronized ((HashSet) store.versions) {
      current = Collections.unmodifiableSet((HashSet) store.versions);
    }
    return this.versionString + ' ' + joinToString(current);
  }
}
