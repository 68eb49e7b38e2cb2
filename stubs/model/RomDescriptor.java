// Stand-in for an obfuscated piece of utilcodex (RomUtils.RomInfo), not in the served library.
package model;

/**
 * A ROM's name and version.
 */
public class RomDescriptor {
    public String name;
    public String version;

    /** @param unused a marker of the obfuscated constructor */
    public RomDescriptor(int unused) {
    }

    @Override
    public String toString() {
        return "RomInfo{name=" + name + ", version=" + version + "}";
    }
}
