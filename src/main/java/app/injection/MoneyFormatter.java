/*
 * Builds a DecimalFormat pattern from NumberFormatConfig on every call and writes the currency
 * before the number.
 */
package app.injection;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Writes a money amount after its currency, as NumberFormatConfig says.
 */
public final class MoneyFormatter {

    /**
     * E.g. separator ',' and 2 places give "#,##0.00", so 1234.5 with "$" is "$1,234.50"; no
     * separator and 0 places give "0", and HALF_UP turns 1234.5 into "1235".
     */
    public static String format(double amount, String currency) {
        // US symbols fix the decimal point as '.' whatever the device locale.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        StringBuilder pattern = new StringBuilder("0");
        if (NumberFormatConfig.separator != null) {
            symbols.setGroupingSeparator(NumberFormatConfig.separator);
            pattern.insert(0, "#,##");
        }
        if (NumberFormatConfig.decimalPlaces > 0) {
            pattern.append('.');
            for (int i = 0; i < NumberFormatConfig.decimalPlaces; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), symbols);
        format.setRoundingMode(RoundingMode.HALF_UP);
        // A null currency is written as nothing.
        return (currency == null ? "" : currency) + format.format(amount);
    }
}
