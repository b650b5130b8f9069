/*
 * Immutable pair of a library name and a version string, compared and hashed over both fields and
 * printed as "LibraryVersion{libraryName=..., version=...}".
 */
package library.version;

import com.google.android.gms.internal.ads.t0_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is checked for null; the name is stored as given.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) o;
            return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
        }
        return false;
    }

    public final int hashCode() {
        // Mixes both fields by XOR with 1000003, multiplying by 1000003 (int overflow wraps), then
        // XOR with the version hash, so equal objects hash equally.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return t0_2.j(this.version, "}", sb);
    }
}
