/*
 * Shared static settings read by MoneyFormatter on each call; by default no grouping and two
 * decimal places.
 */
package app.injection;

/**
 * How money amounts are written: the grouping separator (null for none) and the decimal places.
 * AppConfig.setBaseInfo sets them from the user's country.
 */
public final class NumberFormatConfig {
    public static Character separator;
    public static int decimalPlaces = 2;
}
