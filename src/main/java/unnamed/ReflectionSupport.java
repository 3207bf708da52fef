/*
 * Stateless; callers share the one INSTANCE created at class load.
 */
package unnamed;

/**
 * The reflection support that FunctionBase checks before it renders a lambda's name.
 */
public final class ReflectionSupport {
    public static final ReflectionSupport INSTANCE = new ReflectionSupport();
}
