/*
 * Holds one library's name and version as an immutable value whose equality and hash cover both
 * fields.
 */
package app.version;

import l9.k0_2;

/** Object representation of a library version */
public final class LibraryVersion {
  /** Library name */
  public final String libraryName;

  /** Library version */
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // The version must be non-null; if k0_2.h returns, throw null raises NullPointerException. The
    // name is not checked, so a null name fails later in equals or hashCode.
    if (version == null) {
      k0_2.h("Null version");
      throw null;
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof LibraryVersion) {
        LibraryVersion other = (LibraryVersion) o;
        if (libraryName.equals(other.libraryName) && version.equals(other.version)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 0xf4243 is 1000003, the same value as the multiplier.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return v3.d_2.g(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
  }
}
