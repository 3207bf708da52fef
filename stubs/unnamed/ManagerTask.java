package unnamed;

import java.util.concurrent.Callable;

/** ML Kit stand-in: looks up the version of a logger's library. */
public final class ManagerTask implements Callable<String> {
    public final int kind;
    public final BarcodeModuleManager logger;

    public ManagerTask(int kind, BarcodeModuleManager logger) {
        this.kind = kind;
        this.logger = logger;
    }

    @Override
    public String call() {
        return VersionResolver.DEFAULT.resolve(logger.moduleName);
    }
}
