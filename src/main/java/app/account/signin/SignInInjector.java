/*
 * Injection contract the sign-in component is cast to; invoked once per activity.
 */
package app.account.signin;

public interface SignInInjector {
	void inject();
}
