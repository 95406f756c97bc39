package androidx.appcompat.widget;

/**
 * The app's own R8-merged two-field holder (named after an appcompat class by the shrinker). Each
 * use puts its own pair in it: the config source holds ConfigApi and its mapper, the currency and
 * filter data source an AssetManager and Gson, the in-app review wrapper its Handler in v.
 */
public final class j_2 {
    public final Object u;
    public final Object v;

    public j_2(Object u, Object v) {
        this.u = u;
        this.v = v;
    }
}
