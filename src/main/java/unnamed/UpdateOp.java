/*
 * positionStart and itemCount mark the range of items that cmd applies to.
 */
package unnamed;

/**
 * One adapter update: cmd is 1 add, 2 remove, 4 update or 8 move.
 */
public final class UpdateOp {
    public int cmd;
    public int positionStart;
    public int itemCount;
}
