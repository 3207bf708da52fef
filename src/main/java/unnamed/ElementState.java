package unnamed;

/**
 * Per-thread state of a coroutine context element, passed through by PairFunctions.
 */
public final class ElementState {
}
