package unnamed;

/** Play Core stand-in: the process's one in-app update object graph. */
public class ComponentHolder {
    public static AppComponent component;
}
