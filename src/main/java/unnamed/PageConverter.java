/*
 * One method; each call maps a single element and returns the result.
 */
package unnamed;

/**
 * Turns a recognizer's text element into the element it hands out (MultiRoleHandler.convertPageInfo).
 */
public interface PageConverter {
    Object convertPageInfo(Object pageData);
}
