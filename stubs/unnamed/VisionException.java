package unnamed;

/** ML Kit stand-in: an ML Kit error with its status code (3 invalid argument, 14 unavailable...). */
public class VisionException extends Exception {
    public final int code;

    public VisionException(String message, int code) {
        super(message);
        this.code = code;
    }
}
