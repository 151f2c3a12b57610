/*
 * Formats double amounts as text with exactly two fraction digits, rounded half-up, using a comma
 * grouping separator and the default locale's decimal separator. The clip option instead drops the
 * fraction and prints a grouped whole number.
 */
package com.zalvemex.datarepo.common;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class AmountFormatter {

    private final DecimalFormat decimalFormat;

    public AmountFormatter() {
        // The decimal separator and other symbols come from the default locale. Only the grouping
        // separator is replaced below.
        decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        decimalFormat.setMinimumFractionDigits(2);
        decimalFormat.setMaximumFractionDigits(2);
        // getDecimalFormatSymbols hands back a copy, so the changed comma only takes effect once
        // the symbols are set back here.
        decimalFormat.setDecimalFormatSymbols(symbols);
    }

    public String format(double data) {
        return decimalFormat.format(data);
    }

    public String formatWithOption(double data, boolean clipOption) {
        if (clipOption) {
            // The int cast truncates toward zero and saturates outside the int range, so 1234.99
            // prints as 1,234. The separator here is the default locale's own, not the fixed
            // comma.
            return String.format(Locale.getDefault(), "%,d", (int)data);
        } else {
            return decimalFormat.format(data);
        }
    }
}
