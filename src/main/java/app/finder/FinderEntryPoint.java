/*
 * Cast target for the finder's generated component; FinderInjectListener calls inject() once per
 * activity.
 */
package app.finder;

public interface FinderEntryPoint {
    void inject();
}
