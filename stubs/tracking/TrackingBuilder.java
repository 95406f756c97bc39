// Stand-in for com.google.android.gms.analytics.HitBuilders.EventBuilder with its ecommerce parts
// (Google Analytics for Android, not served), under the name MyTracker uses. validate() writes the
// attached product action, products and impression lists into the hit with GA's keys ("&pa",
// "&pr1id", "&il1nm", "&il1pi1id", ...); build() hands out the hit's parameters.
package tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ecommerce.EventHit;
import ecommerce.ProductHit;

public class TrackingBuilder {
    private final Map<String, String> params = new HashMap<>();

    /** The product action of the hit. */
    public EventHit event;

    public final List<ProductHit> products = new ArrayList<>();

    /** Product impressions by list name. */
    public final Map<String, List<ProductHit>> productLists = new LinkedHashMap<>();

    public TrackingBuilder() {
        params.put("&t", "event");
    }

    public final TrackingBuilder validate() {
        if (event != null) {
            params.putAll(event.build());
        }
        int productIndex = 1;
        for (ProductHit product : products) {
            for (Map.Entry<String, String> field : product.fields.entrySet()) {
                params.put("&pr" + productIndex + field.getKey(), field.getValue());
            }
            productIndex++;
        }
        int listIndex = 1;
        for (Map.Entry<String, List<ProductHit>> list : productLists.entrySet()) {
            String prefix = "&il" + listIndex;
            params.put(prefix + "nm", list.getKey());
            int impressionIndex = 1;
            for (ProductHit product : list.getValue()) {
                for (Map.Entry<String, String> field : product.fields.entrySet()) {
                    params.put(prefix + "pi" + impressionIndex + field.getKey(), field.getValue());
                }
                impressionIndex++;
            }
            listIndex++;
        }
        return this;
    }

    public final TrackingBuilder setAction(String action) {
        params.put("&ea", action);
        return this;
    }

    public final TrackingBuilder setCustomDimension(int index, String dimension) {
        params.put("&cd" + index, dimension);
        return this;
    }

    public final Map<String, String> build() {
        return new HashMap<>(params);
    }
}
