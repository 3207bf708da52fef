package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * A composite {@link CommandHandler} that passes each event on to its child handlers.
 */
public final class CompositeCommandHandler implements CommandHandler {

    public final ArrayList<CommandHandler> callbacks = new ArrayList<>();

    public CompositeCommandHandler(Context context, ConfigOptions configOptions) {
        // The child handler is added only when enabled. Otherwise dispatch reaches no handler and
        // events are dropped.
        if( configOptions.enabled )
            callbacks.add(new ChildHandler(context, configOptions));
    }

    @Override
    public final void dispatch(Event event) {
        // Children receive each event in the order they were added.
        for (CommandHandler callback : callbacks)
            callback.dispatch(event);
    }
}
