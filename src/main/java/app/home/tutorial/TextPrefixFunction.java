/*
 * Maps a Long count n to the first n characters of the fixed text; with text "Hello" and 3 it
 * gives "Hel", and both kinds do the same.
 */
package app.home.tutorial;

import io.reactivex.rxjava3.functions.Function;

final public class TextPrefixFunction implements Function {
    public final int kind;
    public final String text;
    public TextPrefixFunction(final String text, final int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object apply(final Object t) {
        switch (this.kind) {
            case 0:
                // A count above the text length or below zero throws
                // StringIndexOutOfBoundsException, and a null count throws NullPointerException.
                return text.subSequence(0, ((Long) t).intValue());
            default:
                return text.subSequence(0, ((Long) t).intValue());
        }
    }
}
