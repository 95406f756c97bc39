package app.main;

import android.content.Context;

import com.valrevo.staypia.ui.main.MainActivity;

public final class MainActivityInjectionListener implements c.b_2 {
    public final BaseHiltMainActivity owner;

    public MainActivityInjectionListener(BaseHiltMainActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Context context) {
        // Sharing the owner's flag keeps injection to a single run even if the context becomes
        // available again.
        if (!owner.injected) {
            owner.injected = true;
            ((MainActivityInjector) owner.a()).injectMainActivity((MainActivity) owner);
        }
    }
}
