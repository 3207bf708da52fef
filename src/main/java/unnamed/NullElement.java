package unnamed;

/** JSON null. */
public final class NullElement extends JsonElement {
    public static final NullElement INSTANCE = new NullElement();
}
