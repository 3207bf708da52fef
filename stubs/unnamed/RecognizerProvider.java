package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * ML Kit stand-in: what text recognizers are made from: one recognizer task per options, and the
 * executor that runs recognitions when the options name none (ML Kit's worker thread).
 */
public final class RecognizerProvider {
    public final LoggerCache taskCache = new LoggerCache(2);
    public final ServiceHolder executors = new ServiceHolder((Supplier<Executor>) TaskExecutor::getInstance);
}
