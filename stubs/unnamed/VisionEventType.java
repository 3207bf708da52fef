package unnamed;

/** ML Kit stand-in: the kinds of logged vision events. */
public enum VisionEventType {
    INPUT_IMAGE_CONSTRUCTION
}
