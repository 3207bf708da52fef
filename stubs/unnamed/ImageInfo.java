package unnamed;

/** ML Kit stand-in: what a logged event tells of an input image. */
public final class ImageInfo {
    public final String description;

    public ImageInfo(ImageInfoBuilder b) {
        this.description = b.format + " from " + b.sourceType + ", " + b.width + "x" + b.height + ", "
                + b.byteSize + " bytes, rotation " + b.rotation + ", made in " + b.durationMs + " ms";
    }

    @Override
    public String toString() {
        return description;
    }
}
