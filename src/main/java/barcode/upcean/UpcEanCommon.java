package barcode.upcean;

import com.google.zxing.FormatException;

import common.ObjectAllocator;

/**
 * Encapsulates functionality and implementation that is common to UPC and EAN families
 * of one-dimensional barcodes.
 */
public abstract class UpcEanCommon extends ObjectAllocator {

    /**
     * Start and end guard bars: three modules, alternating bar and space, each one unit wide.
     */
    public static final int[] startEndPattern = {1, 1, 1};
    public static final int[] middlePattern = {1, 1, 1, 1, 1};
    public static final int[] extensionPattern = {1, 1, 1, 1, 1, 1};
    public static final int[][] lPatterns = {
            {3, 2, 1, 1}, // 0
            {2, 2, 2, 1}, // 1
            {2, 1, 2, 2}, // 2
            {1, 4, 1, 1}, // 3
            {1, 1, 3, 2}, // 4
            {1, 2, 3, 1}, // 5
            {1, 1, 1, 4}, // 6
            {1, 3, 1, 2}, // 7
            {1, 2, 1, 3}, // 8
            {3, 1, 1, 2}  // 9
    };
    /**
     * Twice the length of lPatterns: entries 0-9 hold the L widths and entries 10-19 the same
     * widths reversed.
     */
    public static final int[][] gPatterns = new int[lPatterns.length << 1][];
    static {
        System.arraycopy(lPatterns, 0, gPatterns, 0, lPatterns.length);
        // Entry 10 + d holds lPatterns[d] reversed, e.g. digit 0 {3, 2, 1, 1} becomes {1, 1, 2,
        // 3}.
        for (int i = 10; i < 20; i++) {
            int[] widths = lPatterns[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            gPatterns[i] = reversedWidths;
        }
    }

    /**
     * @param s string of digits to check
     * @return true if the last digit is the checksum of the preceding digits
     * @throws FormatException if a character before the check digit is not a digit
     */
    public static boolean isValidChecksum(CharSequence s) throws FormatException {
        int length = s.length();
        // Returning early keeps charAt(length - 1) from being called on an empty sequence.
        if (length == 0) {
            return false;
        }
        // Character.digit gives -1 for a non-digit, so a bad final character makes the result
        // false rather than throwing.
        int checkDigit = Character.digit(s.charAt(length - 1), 10);
        return calculateChecksumDigit(s.subSequence(0, length - 1)) == checkDigit;
    }

    /**
     * Computes the UPC/EAN checksum digit.
     *
     * @param s the digits to process
     * @return the standard EAN/UPC checksum digit
     */
    public static int calculateChecksumDigit(CharSequence s) throws FormatException {
        int sum = 0;
        // Digits at odd distances from the right end are weighted by 3. Example: "03600029145"
        // gives 14 * 3 + 16 = 58, and (1000 - 58) % 10 = 2.
        for (int i = s.length() - 1; i >= 0; i -= 2) {
            int digit = (int) s.charAt(i) - (int) '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }

        sum *= 3;
        for (int i = s.length() - 2; i >= 0; i -= 2) {
            int digit = (int) s.charAt(i) - (int) '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }

        // Adding 1000 keeps the remainder non-negative while the sum is at most 1000. An empty
        // sequence gives 0.
        return (1000 - sum) % 10;
    }

}
