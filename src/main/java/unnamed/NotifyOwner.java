/*
 * The holder field is mutable and stays null until assigned.
 */
package unnamed;

/**
 * Owns the holder whose value is the NotifierProxy that a BundleNotifyTask delivers to.
 */
public final class NotifyOwner {
    public MultiTypeHolder holder;
}
