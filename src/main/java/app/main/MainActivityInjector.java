/*
 * Injection contract that MainActivityInjectionListener casts the activity's generated component
 * to.
 */
package app.main;

import com.valrevo.staypia.ui.main.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
