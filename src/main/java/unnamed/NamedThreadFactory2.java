package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final String name;

    public NamedThreadFactory2(String name) {
        super();
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, name);
        // 10 is Thread.MAX_PRIORITY, and every thread made here gets the same name.
        t.setPriority(10);
        return t;
    }
}
