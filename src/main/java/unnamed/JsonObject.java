package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public final class JsonObject extends JsonElement {
    /**
     * Holds members by key; a Java null is never stored.
     */
    public final LinkedTreeMap<String, Object> members = new LinkedTreeMap<>(false);

    /**
     * A null element is stored as NullElement, so a JSON null and a missing value differ.
     */
    public final void put(String key, JsonElement element) {
        if (element == null) {
            element = NullElement.INSTANCE;
        }
        this.members.put(key, element);
    }

    public final void putString(String key, String value) {
        put(key, value == null ? NullElement.INSTANCE : new JsonPrimitive(value));
    }

    public final void addProperty(String key, String value) {
        putString(key, value);
    }

    public final void add(String key, JsonElement element) {
        put(key, element);
    }

    /**
     * Only members are compared, and hashCode matches this.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this || ((obj instanceof JsonObject) && ((JsonObject) obj).members.equals(this.members))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }
}
