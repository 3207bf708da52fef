package unnamed;

/** A JSON string or number; a null value is written as JSON null. */
public class JsonPrimitive extends JsonElement {
    public final Object value;

    public JsonPrimitive(Object value) {
        this.value = value;
    }

    @Override
    public String getAsString() {
        return String.valueOf(value);
    }
}
