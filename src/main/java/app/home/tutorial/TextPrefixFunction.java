package app.home.tutorial;

final public class TextPrefixFunction implements qh.h_2 {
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
                return text.subSequence(0, ((Long) t).intValue());
            default:
                return text.subSequence(0, ((Long) t).intValue());
        }
    }
}
