package unnamed;

/** Play Core stand-in: an in-app update call that failed with the given error code. */
public class ApiError extends Exception {
    public final int errorCode;

    public ApiError(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
