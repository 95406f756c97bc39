/*
 * Injection entry point the fragment calls once, through its component.
 */
package app.changepassword;

public interface ChangePasswordComponent {
    void injectChangePassword();
}
