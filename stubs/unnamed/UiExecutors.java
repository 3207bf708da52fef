package unnamed;

/** Play services Tasks stand-in: the executors that task listeners may run on. */
public final class UiExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
