package unnamed;

/** Play Core stand-in: options of an update flow (the default, immediate one). */
public class UpdateOptions {
    public static UpdateOptions defaultOptions() {
        return new UpdateOptions();
    }
}
