/*
 * Expands a compressed UPC-E code string into the UPC-A layout. Zeros are reinserted according to
 * the last of the six body digits, and the check digit is appended when the input carries one.
 */
package barcode.upcean;

public final class UpcEToUpcA extends UpcEanCommon {

    // Six-bit parity patterns of the six UPC-E digits.
    public static final int[][] upceParityTable = {
            {56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26},
        };

    /** Expands a UPC-E code to its UPC-A form. */
    public static String expandUpcE(String upce) {

        // The input needs at least seven characters, the leading digit then six body digits; a
        // shorter string makes getChars throw.
        char firstDigit = upce.charAt(0);

        char[] upceChars = new char[6];
        upce.getChars(1, 7, upceChars, 0);
        char lastChar = upceChars[5];

        StringBuilder result = new StringBuilder(12);
        result.append(firstDigit);
        // Worked example: "01234505" has leading digit 0 and body 123450, and its last digit 0
        // gives 0 + 12 + 0 + 0000 + 345 = "01200000345", then the check digit 5 makes
        // "012000003455".
        switch (lastChar) {
            case '0':
                result.append(upceChars, 0, 2).append(lastChar).append("0000").append(upceChars, 2, 3);
                break;
            case '1':
            case '2':
                result.append(upceChars, 0, 2).append(lastChar).append("0000").append(upceChars, 2, 3);
                break;
            case '3':
                // Body 123453 gives 123 + 00000 + 45 after the leading digit.
                result.append(upceChars, 0, 3).append("00000").append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4).append("00000").append(upceChars[4]);
                break;
            default:
                // Last digits 5 to 9 keep the first five body digits, then add four zeros and that
                // last digit.
                result.append(upceChars, 0, 5).append("0000").append(lastChar);
                break;
        }
        // Only append check digit in conversion if supplied
        if (upce.length() >= 8) {
            // Without an eighth character the result has only eleven digits.
            char checkDigit = upce.charAt(7);
            result.append(checkDigit);
        }

        return result.toString();
    }
}
