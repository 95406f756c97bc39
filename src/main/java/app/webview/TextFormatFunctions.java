package app.webview;

import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import app.misc.ConsumableValue;
import app.model.UserAttributes;

import java.util.List;

/**
 * As in InquiryCheckFunctions, the kind picks the case in apply, test and accept. Unlisted kinds
 * fall to each method's default branch.
 */
public final class TextFormatFunctions implements qh.e_2, qh.j_2, qh.h_2 {
    public static final TextFormatFunctions KIND_0 = new TextFormatFunctions(0);
    public static final TextFormatFunctions KIND_1 = new TextFormatFunctions(1);
    public static final TextFormatFunctions KIND_2 = new TextFormatFunctions(2);
    public static final TextFormatFunctions KIND_3 = new TextFormatFunctions(3);
    public static final TextFormatFunctions KIND_4 = new TextFormatFunctions(4);
    public static final TextFormatFunctions KIND_5 = new TextFormatFunctions(5);
    public static final TextFormatFunctions KIND_6 = new TextFormatFunctions(6);
    public static final TextFormatFunctions KIND_7 = new TextFormatFunctions(7);
    public static final TextFormatFunctions KIND_8 = new TextFormatFunctions(8);
    public static final TextFormatFunctions KIND_9 = new TextFormatFunctions(9);
    public static final TextFormatFunctions KIND_10 = new TextFormatFunctions(10);
    public static final TextFormatFunctions KIND_11 = new TextFormatFunctions(11);
    public static final TextFormatFunctions KIND_12 = new TextFormatFunctions(12);
    public static final TextFormatFunctions KIND_13 = new TextFormatFunctions(13);
    public static final TextFormatFunctions KIND_14 = new TextFormatFunctions(14);
    public static final TextFormatFunctions KIND_15 = new TextFormatFunctions(15);
    public static final TextFormatFunctions KIND_16 = new TextFormatFunctions(16);
    public static final TextFormatFunctions KIND_17 = new TextFormatFunctions(17);
    public static final TextFormatFunctions KIND_18 = new TextFormatFunctions(18);
    public static final TextFormatFunctions KIND_19 = new TextFormatFunctions(19);
    public static final TextFormatFunctions KIND_20 = new TextFormatFunctions(20);
    public static final TextFormatFunctions KIND_21 = new TextFormatFunctions(21);
    public static final TextFormatFunctions KIND_22 = new TextFormatFunctions(22);
    public static final TextFormatFunctions KIND_23 = new TextFormatFunctions(23);
    public static final TextFormatFunctions KIND_24 = new TextFormatFunctions(24);
    public static final TextFormatFunctions KIND_25 = new TextFormatFunctions(25);
    public static final TextFormatFunctions KIND_26 = new TextFormatFunctions(26);
    public static final TextFormatFunctions KIND_27 = new TextFormatFunctions(27);
    public static final TextFormatFunctions KIND_28 = new TextFormatFunctions(28);
    public static final TextFormatFunctions KIND_29 = new TextFormatFunctions(29);
    public final int kind;

    public TextFormatFunctions(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 12: {
                String text = (String) obj;
                c2.b_2.m(text, "it");
                // Prefixes a plus sign, for example "44" becomes "+44". The empty string gives
                // "+".
                return "+" + text;
            }
            case 14: {
                mi.e_2 pair = (mi.e_2) obj;
                c2.b_2.m(pair, "it");
                // Each call wraps the pair in a new ConsumableValue.
                return new ConsumableValue<>(pair);
            }
            case 15: {
                mi.e_2 pair = (mi.e_2) obj;
                c2.b_2.m(pair, "it");
                // This reads phoneNumberCountryCode, not countryCode, which InquiryCheckFunctions
                // kind 24 reads.
                return Boolean.valueOf(!c2.b_2.b(((UserAttributes) pair.u).phoneNumberCountryCode, pair.v));
            }
            case 19: {
                String text = (String) obj;
                List<Integer> ids = UserInquiryViewModel.ID_LIST;
                c2.b_2.m(text, "it");
                // The length is returned as text, for example "hello" gives "5".
                return String.valueOf(text.length());
            }
            default: {
                String text = (String) obj;
                List<Integer> ids = UserInquiryViewModel.ID_LIST;
                c2.b_2.m(text, "it");
                return Boolean.valueOf(text.length() > 0);
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 2: {
                Boolean isFirstSign = (Boolean) obj;
                c2.b_2.m(isFirstSign, "isFirstSign");
                // Passes only when isFirstSign is false.
                return !isFirstSign;
            }
            case 26: {
                mi.h_2 tuple = (mi.h_2) obj;
                List<Integer> ids = UserInquiryViewModel.ID_LIST;
                c2.b_2.m(tuple, "it");
                Object second = tuple.v;
                c2.b_2.l(second, "it.second");
                // Kind 26 and the default branch are exact opposites on the same value. Filtering
                // one stream with both splits it into two halves that never overlap.
                return ej.o_2.m0((String) second).toString().length() > 0;
            }
            default: {
                mi.h_2 tuple = (mi.h_2) obj;
                List<Integer> ids = UserInquiryViewModel.ID_LIST;
                c2.b_2.m(tuple, "it");
                Object second = tuple.v;
                c2.b_2.l(second, "it.second");
                // The value must be an mi.h_2 whose v holds a String, or the cast throws.
                return ej.o_2.m0((String) second).toString().length() == 0;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }
}
