/*
 * Only holds a mutable delegate reference, which is null until assigned.
 */
package unnamed;

/**
 * A dialog's host, which works through a delegate (MultiRoleWrapper kind 26).
 */
public class DialogOwner {
    public DialogDelegate delegate;
}
