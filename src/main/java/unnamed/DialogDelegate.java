package unnamed;

/**
 * The delegate that a DialogOwner works through.
 */
public class DialogDelegate {
}
