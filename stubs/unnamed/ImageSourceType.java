package unnamed;

/** ML Kit stand-in: what an input image was made from. */
public enum ImageSourceType {
    BITMAP
}
