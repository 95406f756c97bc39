// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction of Google Analytics for
// Android (not served), under the name MyTracker uses: the ecommerce action of a hit ("click",
// "refund", ...) with its parameters ("&pal", "&ti", "&tr", ...).
package ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventHit {
    final Map<String, String> params = new LinkedHashMap<>();

    public EventHit(String action) {
        params.put("&pa", action);
    }

    public EventHit set(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** The action's parameters, as they go into the hit. */
    public Map<String, String> build() {
        return new LinkedHashMap<>(params);
    }
}
