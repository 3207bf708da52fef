package unnamed;

/**
 * Play services stand-in: an API client, with the least Play services version it needs.
 */
public interface VersionedApi {
    int getMinVersion();
}
