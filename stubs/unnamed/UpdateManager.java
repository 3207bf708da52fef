package unnamed;

/** Play Core stand-in: the in-app update manager. */
public interface UpdateManager {
}
