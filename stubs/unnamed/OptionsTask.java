package unnamed;

import java.util.concurrent.Callable;

/** ML Kit stand-in: reads ML Kit's instance id from its settings. */
public final class OptionsTask implements Callable<String> {
    public final DetectorOptions options;
    public final int kind;

    public OptionsTask(DetectorOptions options, int kind) {
        this.options = options;
        this.kind = kind;
    }

    @Override
    public String call() {
        return options.getInstanceId();
    }
}
