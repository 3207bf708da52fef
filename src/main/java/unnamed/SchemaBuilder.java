package unnamed;

/**
 * The field-descriptor helpers of one copy of the telemetry encoders: those of SchemaUtil.
 */
public class SchemaBuilder extends SchemaUtil {
}
