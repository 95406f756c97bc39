package app.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Цель класса - проверять наличие сети
public final class NetworkStatusCheck extends AbstractComponent {
    public NetworkStatusCheck(ComponentContext component) {
        super(component);
    }

    // Здесь ничего инициализировать не надо, так что просто пустой метод
    @Override
    public final void onInitialize() {
    }

    /**
     * Эта функция позволяет определить состояние сети
     */
    public final boolean isNetworkConnected() {
        // Fails before any lookup if the component was not initialized.
        checkInitialized();
        // Получение сервиса подключений
        ConnectivityManager cm = (ConnectivityManager) ((AppHost) host).context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork;


        // Получение информации о сети, если есть разрешение
        try {
            // Without the ACCESS_NETWORK_STATE permission this throws SecurityException. That case
            // is treated the same as having no network.
            activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException unused) {
            activeNetwork = null;
        }

        // Выход, если данные не получены
        if (activeNetwork == null) {
            // No active network at all counts as disconnected.
            return false;
        }

        // Проверка интернет-соединения
        return activeNetwork.isConnected();
    }
}
