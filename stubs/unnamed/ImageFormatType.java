package unnamed;

/** ML Kit stand-in: the pixel format of an input image. */
public enum ImageFormatType {
    BITMAP
}
