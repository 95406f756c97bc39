/*
 * Declares the single call through which the component fills a StaypiaApp's injected fields.
 */
package app.di;

import com.valrevo.staypia.StaypiaApp;

public interface AppInjector {
    void inject(StaypiaApp app);
}
