package unnamed;

/**
 * Holds one ServiceEntry given at construction. The reference is final and never replaced.
 */
public final class ServiceHolder {
    public final ServiceEntry service;

    public ServiceHolder(ServiceEntry service) {
        this.service = service;
    }
}
