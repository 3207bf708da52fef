/*
 * Adds no members and only gives WrapperBase a final concrete type.
 */
package unnamed;

public final class BaseWrapper extends WrapperBase {}
