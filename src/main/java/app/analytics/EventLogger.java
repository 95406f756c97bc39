package app.analytics;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;
import java.util.Set;

public final class EventLogger {
    public final AppHost host;

    public EventLogger(AppHost host) {
        this.host = host;
    }

    /**
     * Сохраняет событие в виде строки URI вместе со временем сохранения
     *
     * @param source     Тэг события
     * @param parameters Содержимое события
     */
    public final void logEvent(String source, Bundle parameters) {
        // Must run on the worker thread.
        host.scheduler().checkOnWorkerThread();

        // Nothing is stored while the host reports enabled.
        if (host.isEnabled()) {
            return;
        }

        // Путь — тэг события (или "auto"), параметры — query-параметры
        boolean isEmpty = parameters.isEmpty();
        String stringBuilder = null;
        if (!isEmpty) {
            String concat = !true == source.isEmpty() ? source : "auto";
            Uri.Builder builder = new Uri.Builder();
            builder.path(concat);
            Set<String> keySet = parameters.keySet();
            for (String key : keySet) {
                builder.appendQueryParameter(key, parameters.getString(key));
            }
            stringBuilder = builder.build().toString();
        }
        // Выход без записи в случае пустого содержимого
        if (TextUtils.isEmpty(stringBuilder)) {
            return;
        }

        // Сохранение события и времени его записи
        host.preferences().storedEvent.set(stringBuilder);
        TimestampStore sharedPreferencesLongEntry = host.preferences().storedEventTime;
        Objects.requireNonNull(host.clock);
        sharedPreferencesLongEntry.set(System.currentTimeMillis());
    }

    /**
     * Проверяет, прошло ли с момента сохранения больше заданного интервала
     *
     * @return {@code true}, если время сохранено и интервал превышен
     */
    public final boolean isUploadDue() {
        if (!hasStoredTimestamp()) {
            return false;
        }

        Objects.requireNonNull(host.clock);
        // Due only when elapsed time is strictly greater than the configured storedEventTimeout.
        return System.currentTimeMillis() - host.preferences().storedEventTime.get() > host.config.getLong(null, Constants.storedEventTimeout);
    }

    /**
     * Возвращает состояние сохранения значения
     *
     * @return {@code true} в случае, если дата была сохранена
     */
    public final boolean hasStoredTimestamp() {
        // A zero or negative timestamp means nothing is stored.
        return (host.preferences().storedEventTime.get() > 0L);
    }
}
