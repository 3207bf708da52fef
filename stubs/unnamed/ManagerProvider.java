package unnamed;

/** Play Core stand-in: provides the UpdateManager. */
public interface ManagerProvider {
    Object get();
}
