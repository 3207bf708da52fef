package unnamed;

import java.util.ArrayList;

/** A JSON array. */
public class JsonArray extends JsonElement {
    public final ArrayList<JsonElement> elements = new ArrayList<>();

    public void add(JsonElement element) {
        elements.add(element == null ? NullElement.INSTANCE : element);
    }
}
