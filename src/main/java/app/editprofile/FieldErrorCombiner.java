package app.editprofile;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Combines a field's text with its format check into the field's error flag for
 * EditProfileViewModel: true only when something was typed and the format check failed, so an
 * empty field shows no error (as the name checks do). The flag blocks saving while true.
 */
public final class FieldErrorCombiner implements BiFunction {
    @Override
    public Object apply(Object text, Object valid) {
        return ((String) text).length() > 0 && !(Boolean) valid;
    }
}
