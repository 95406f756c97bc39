// Stand-in for com.google.android.gms.analytics.ecommerce.Product of Google Analytics for Android
// (not served), under the name MyTracker uses: one product of an ecommerce hit, its fields by their
// GA keys (id, nm, br, ca, va, pr, qt).
package ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductHit {
    public final Map<String, String> fields = new LinkedHashMap<>();

    public ProductHit set(String key, String value) {
        fields.put(key, value);
        return this;
    }
}
