/*
 * The descriptor helpers build a chain linked backwards: nextProperty makes a field that points at
 * the one before it, withProperty stamps the field's annotation type, and register stores only the
 * chain's last field in SCHEMAS. The aliases under other names add nothing, so a change to the
 * method they call changes all of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Static helpers: the telemetry encoders' field-descriptor chains (each a ProtoTagValue that links
 * to the field before it), the casts whose target types are gone, and string joins. Several names
 * stand for one operation each; helper classes that extend this one inherit them.
 */
public class SchemaUtil {
    /** The last field of every message schema registered so far. */
    public static final List<ProtoTagValue> SCHEMAS = new ArrayList<>();

    /** Marks the field value as an instance of the given annotation type. */
    public static ProtoTagValue withProperty(Class<?> annotationType, ProtoTagValue value) {
        // Changes and returns the same object, so calls can nest around nextProperty.
        value.annotationType = annotationType;
        return value;
    }

    public static ProtoTagValue annotate(Class<?> annotationType, ProtoTagValue value) {
        return withProperty(annotationType, value);
    }

    public static ProtoTagValue attach(Class<?> annotationType, ProtoTagValue value) {
        return withProperty(annotationType, value);
    }

    public static ProtoTagValue recordField(Class<?> annotationType, ProtoTagValue value) {
        return withProperty(annotationType, value);
    }

    /** Starts the field that follows the given one, with the given tag and encoding. */
    public static ProtoTagValue nextProperty(ProtoTagValue previous, int tag, NumberFormat intEncoding) {
        // Makes a new field on each call and leaves the previous one untouched.
        ProtoTagValue next = new ProtoTagValue(tag, intEncoding);
        // Example: nextProperty(null, 1, e) gives a, and nextProperty(a, 2, e) gives b; b.previous
        // is a and a.previous is null, which ends the chain.
        next.previous = previous;
        return next;
    }

    public static ProtoTagValue tag(ProtoTagValue previous, int tag, NumberFormat intEncoding) {
        return nextProperty(previous, tag, intEncoding);
    }

    public static ProtoTagValue nextField(ProtoTagValue previous, int tag, NumberFormat intEncoding) {
        return nextProperty(previous, tag, intEncoding);
    }

    public static ProtoTagValue withIndex(ProtoTagValue previous, int tag, NumberFormat intEncoding) {
        return nextProperty(previous, tag, intEncoding);
    }

    /** Registers the schema that ends with the given field. */
    public static void register(ProtoTagValue last) {
        // SCHEMAS is a static ArrayList shared by every caller, so each add locks the list itself;
        // code that reads it must hold the same lock.
        synchronized (SCHEMAS) {
            SCHEMAS.add(last);
        }
    }

    public static void finish(ProtoTagValue last) {
        register(last);
    }

    public static void retain(ProtoTagValue last) {
        register(last);
    }

    public static void build(ProtoTagValue last) {
        register(last);
    }

    public static void complete(ProtoTagValue last) {
        register(last);
    }

    /** A cast to a type that is gone: every value passes. */
    public static void check(Object value) {
    }

    public static void checkValue(Object value) {
        // All three aliases end in check, so they accept any value, null included.
        check(value);
    }

    public static void checkCast(Object value) {
        check(value);
    }

    public static void verifyType(Object value) {
        check(value);
    }

    public static void checkNotNull(Object value) {
        // Unlike the check aliases, this one acts: a null value throws NullPointerException.
        Objects.requireNonNull(value);
    }

    public static String concat(String prefix, Object value) {
        // String concatenation turns null into text: concat("id=", null) gives "id=null".
        return prefix + value;
    }

    public static String buildQuery(String prefix, Object value) {
        return concat(prefix, value);
    }

    public static String buildMessage(String prefix, Object value) {
        return concat(prefix, value);
    }
}
