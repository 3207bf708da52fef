package unnamed;

/**
 * Static helpers of compiled code (string joins): those of SchemaUtil.
 */
public class RuntimeHelpers extends SchemaUtil {
}
