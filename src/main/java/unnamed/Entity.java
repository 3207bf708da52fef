package unnamed;

/**
 * The protobuf tag annotation of one copy of the telemetry encoders; ProtoTagValue holds its values.
 */
public @interface Entity {
}
