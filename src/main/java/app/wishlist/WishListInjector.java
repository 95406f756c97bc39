/*
 * Injection callback that WishListContextListener casts the generated component to.
 */
package app.wishlist;

public interface WishListInjector {
    void injectComponent();
}
