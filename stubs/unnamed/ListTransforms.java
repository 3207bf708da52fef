package unnamed;

import java.util.ArrayList;
import java.util.List;

/** ML Kit stand-in (its list helper): the items of a list, each mapped by the given function. */
public final class ListTransforms {
    public static List transform(List from, MultiRoleHandler function) {
        List to = new ArrayList(from.size());
        for (Object item : from) {
            to.add(function.convertPageInfo(item));
        }
        return to;
    }

    public static List transform(List from, DispatchHandler function) {
        List to = new ArrayList(from.size());
        for (Object item : from) {
            to.add(function.transform(item));
        }
        return to;
    }
}
