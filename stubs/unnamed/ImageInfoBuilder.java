package unnamed;

/** ML Kit stand-in: builds an ImageInfo. */
public final class ImageInfoBuilder {
    public ImageFormatType format;
    public ImageSourceType sourceType;
    public int byteSize;
    public int height;
    public int width;
    public long durationMs;
    public int rotation;
}
