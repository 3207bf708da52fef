package unnamed;

/** ML Kit stand-in: the options of a library's logger (its name, whether events are sent, their type). */
public record LoggerConfig(String libraryName, boolean enableFirelog, int firelogEventType) {
}
