package app.binding;

import android.widget.TextView;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import app.locale.LocaleUtil;

/**
 * Reservation dates in the app's locale (the rule of AppUtils.setFormattedDate and
 * setFormattedDateTime): a null date clears the text rather than keeping the old one.
 */
public final class DateBindingAdapter {
    private DateBindingAdapter() {
    }

    public static void setFormattedDate(TextView view, LocalDate date, String pattern) {
        view.setText(date != null ? date.format(DateTimeFormatter.ofPattern(pattern, LocaleUtil.INSTANCE.getLocale())) : null);
    }

    public static void setFormattedDateTime(TextView view, LocalDateTime time, String pattern) {
        view.setText(time != null ? time.format(DateTimeFormatter.ofPattern(pattern, LocaleUtil.INSTANCE.getLocale())) : null);
    }
}
