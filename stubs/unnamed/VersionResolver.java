package unnamed;

/** ML Kit stand-in: the version of a named ML Kit library; the stand-in's libraries have none. */
public final class VersionResolver {
    public static final VersionResolver DEFAULT = new VersionResolver();

    public String resolve(String libraryName) {
        return "UNKNOWN";
    }
}
