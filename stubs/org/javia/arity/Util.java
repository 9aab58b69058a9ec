// Stand-in for the arity expression parser's number formatting.
package org.javia.arity;

import java.math.BigDecimal;
import java.math.MathContext;

public class Util {
    /** Significant decimal digits that a double carries. */
    private static final int DOUBLE_DIGITS = 17;

    /**
     * The value as text with the last roundedDigits of its digits rounded off, so that 0.1+0.2
     * gives 0.3 and 6.0 gives 6. Infinity and NaN keep their names.
     */
    public static String doubleToString(double value, int roundedDigits) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return Double.toString(value);
        }
        BigDecimal rounded = new BigDecimal(value)
                .round(new MathContext(DOUBLE_DIGITS - roundedDigits)).stripTrailingZeros();
        String plain = rounded.toPlainString();
        // Very large or very small values read better with an exponent.
        return plain.length() <= DOUBLE_DIGITS + 3 ? plain : Double.toString(rounded.doubleValue());
    }
}
