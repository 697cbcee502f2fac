/*
 * Holds one mutable static marker string, read by TopicStatusUpdater's premium check.
 */
package app.prefs;

public final class ConfigValues {
    public static String marker = "qqq";
}
