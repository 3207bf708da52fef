package unnamed;

import java.util.concurrent.Executor;

/** Play Core stand-in: runs task listeners on the completing thread. */
public class UpdateExecutors {
    public static final Executor direct = Runnable::run;
}
