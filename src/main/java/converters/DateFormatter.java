package converters;

/** Turns a date into its string form. */
public interface DateFormatter {
    Object toEpochSeconds(Object date);
}
