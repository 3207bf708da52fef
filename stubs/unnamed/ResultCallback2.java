package unnamed;

/** Play Core and Play services stand-in: completes its task. */
public class ResultCallback2 {
    public final UpdateTask task = new UpdateTask();
}
