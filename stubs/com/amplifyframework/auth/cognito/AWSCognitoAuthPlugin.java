// Stand-in for com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin (Amplify's Cognito auth
// plugin, aws-auth-cognito, can't be had here). An Amplify AuthPlugin over the stand-in AWSMobileClient,
// the client of the stand-in user pool (stubs/backend/UserPool.java): sign-up, sign-in, password reset and change, user attributes,
// current user, session and sign-out work; sign-in through the hosted web UI, devices and attribute
// verification codes answer with an AuthException "not available".
// Cognito errors reach onError as the cause of an AuthException, as with the real plugin.
package com.amplifyframework.auth.cognito;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amplifyframework.auth.AuthCodeDeliveryDetails;
import com.amplifyframework.auth.AuthDevice;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthPlugin;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthConfirmResetPasswordOptions;
import com.amplifyframework.auth.options.AuthConfirmSignInOptions;
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions;
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions;
import com.amplifyframework.auth.options.AuthResendUserAttributeConfirmationCodeOptions;
import com.amplifyframework.auth.options.AuthResetPasswordOptions;
import com.amplifyframework.auth.options.AuthSignInOptions;
import com.amplifyframework.auth.options.AuthSignOutOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributesOptions;
import com.amplifyframework.auth.options.AuthWebUISignInOptions;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.AuthUpdateAttributeResult;
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthNextSignInStep;
import com.amplifyframework.auth.result.step.AuthNextSignUpStep;
import com.amplifyframework.auth.result.step.AuthNextUpdateAttributeStep;
import com.amplifyframework.auth.result.step.AuthResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthSignInStep;
import com.amplifyframework.auth.result.step.AuthSignUpStep;
import com.amplifyframework.auth.result.step.AuthUpdateAttributeStep;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Amplify's auth plugin over AWSMobileClient: email-and-password sign-up, sign-in,
 * password reset and change, attribute reads and writes, sign-out and user deletion go through the
 * client and its user pool, and a failure thrown there reaches onError as the cause of an
 * AuthException. Unlike the real plugin, sign-up confirmation, multi-factor sign-in, web UI
 * sign-in, device tracking and attribute verification always fail here with a "not available"
 * AuthException. Password reset keeps the user name from resetPassword until confirmResetPassword
 * succeeds.
 */
public final class AWSCognitoAuthPlugin extends AuthPlugin<AWSMobileClient> {
    private final AWSMobileClient client = AWSMobileClient.getInstance();
    /** confirmResetPassword names no user: it confirms the last resetPassword. */
    private String pendingResetUsername;

    /** A call into the user pool that may throw a Cognito error. */
    private interface Call {
        void run() throws Exception;
    }

    private static AuthException failure(Exception e) {
        return new AuthException(e.getMessage() != null ? e.getMessage() : e.toString(), e,
                "See the cause of this exception.");
    }

    private static AuthException notAvailable(String what) {
        return new AuthException(what + " is not available.", "Use email and password.");
    }

    private static void run(Call call, Consumer<AuthException> onError) {
        try {
            call.run();
        } catch (Exception e) {
            onError.accept(failure(e));
        }
    }

    private static Map<String, String> toMap(List<AuthUserAttribute> attributes) {
        Map<String, String> map = new LinkedHashMap<>();
        for (AuthUserAttribute attribute : attributes) {
            map.put(attribute.getKey().getKeyString(), attribute.getValue());
        }
        return map;
    }

    @Override
    public String getPluginKey() {
        return "awsCognitoAuthPlugin";
    }

    /**
     * Ignores the Amplify configuration it is given, unlike the real plugin, which sets up its
     * user pool client from that configuration.
     */
    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
        // AWSMobileClient finds the user pool by the system property staypia.cognito.baseUrl
    }

    @Override
    public AWSMobileClient getEscapeHatch() {
        return client;
    }

    /**
     * A fixed string in this stub; the real plugin reports the version of its own build.
     */
    @Override
    public String getVersion() {
        return "1.35.1";
    }

    @Override
    public void signUp(String username, String password, AuthSignUpOptions options,
                       Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        run(() -> {
            AWSMobileClient.User user = client.signUp(username, password, toMap(options.getUserAttributes()));
            // Always reports sign-up as complete with step DONE, whereas the real plugin reports a
            // confirm-sign-up step while the pool leaves the new user unconfirmed.
            onSuccess.accept(new AuthSignUpResult(true,
                    new AuthNextSignUpStep(AuthSignUpStep.DONE, Collections.emptyMap(), null),
                    new AuthUser(user.userId, user.username)));
        }, onError);
    }

    @Override
    public void confirmSignUp(String username, String confirmationCode, AuthConfirmSignUpOptions options,
                              Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notAvailable("Sign-up confirmation"));
    }

    @Override
    public void confirmSignUp(String username, String confirmationCode,
                              Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notAvailable("Sign-up confirmation"));
    }

    @Override
    public void resendSignUpCode(String username, AuthResendSignUpCodeOptions options,
                                 Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notAvailable("Sign-up confirmation"));
    }

    @Override
    public void resendSignUpCode(String username, Consumer<AuthSignUpResult> onSuccess,
                                 Consumer<AuthException> onError) {
        onError.accept(notAvailable("Sign-up confirmation"));
    }

    @Override
    public void signIn(String username, String password, AuthSignInOptions options,
                       Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        signIn(username, password, onSuccess, onError);
    }

    @Override
    public void signIn(String username, String password, Consumer<AuthSignInResult> onSuccess,
                       Consumer<AuthException> onError) {
        run(() -> {
            client.signIn(username, password);
            onSuccess.accept(new AuthSignInResult(true,
                    new AuthNextSignInStep(AuthSignInStep.DONE, Collections.emptyMap(), null)));
        }, onError);
    }

    @Override
    public void confirmSignIn(String confirmationCode, AuthConfirmSignInOptions options,
                              Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notAvailable("Multi-factor sign-in"));
    }

    @Override
    public void confirmSignIn(String confirmationCode, Consumer<AuthSignInResult> onSuccess,
                              Consumer<AuthException> onError) {
        onError.accept(notAvailable("Multi-factor sign-in"));
    }

    @Override
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity,
                                      Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notAvailable("Sign-in with " + provider.getProviderKey()));
    }

    @Override
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity, AuthWebUISignInOptions options,
                                      Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notAvailable("Sign-in with " + provider.getProviderKey()));
    }

    @Override
    public void signInWithWebUI(Activity callingActivity, Consumer<AuthSignInResult> onSuccess,
                                Consumer<AuthException> onError) {
        onError.accept(notAvailable("Web sign-in"));
    }

    @Override
    public void signInWithWebUI(Activity callingActivity, AuthWebUISignInOptions options,
                                Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notAvailable("Web sign-in"));
    }

    @Override
    public void handleWebUISignInResponse(Intent intent) {
        // No web sign-in is ever started
    }

    @Override
    public void fetchAuthSession(Consumer<AuthSession> onSuccess, Consumer<AuthException> onError) {
        // Gives a plain AuthSession that holds only whether a user is signed in, and never calls
        // onError; the real plugin gives an AWSCognitoAuthSession carrying tokens and credentials.
        onSuccess.accept(new AuthSession(client.getCurrentUser() != null));
    }

    @Override
    public void rememberDevice(Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(notAvailable("Device tracking"));
    }

    @Override
    public void forgetDevice(Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(notAvailable("Device tracking"));
    }

    @Override
    public void forgetDevice(AuthDevice device, Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(notAvailable("Device tracking"));
    }

    @Override
    public void fetchDevices(Consumer<List<AuthDevice>> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notAvailable("Device tracking"));
    }

    @Override
    public void resetPassword(String username, AuthResetPasswordOptions options,
                              Consumer<AuthResetPasswordResult> onSuccess, Consumer<AuthException> onError) {
        resetPassword(username, onSuccess, onError);
    }

    @Override
    public void resetPassword(String username, Consumer<AuthResetPasswordResult> onSuccess,
                              Consumer<AuthException> onError) {
        run(() -> {
            String destination = client.forgotPassword(username);
            pendingResetUsername = username;
            onSuccess.accept(new AuthResetPasswordResult(false, new AuthNextResetPasswordStep(
                    AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE, Collections.emptyMap(),
                    new AuthCodeDeliveryDetails(destination, AuthCodeDeliveryDetails.DeliveryMedium.EMAIL))));
        }, onError);
    }

    @Override
    public void confirmResetPassword(String newPassword, String confirmationCode, AuthConfirmResetPasswordOptions options,
                                     Action onSuccess, Consumer<AuthException> onError) {
        confirmResetPassword(newPassword, confirmationCode, onSuccess, onError);
    }

    @Override
    public void confirmResetPassword(String newPassword, String confirmationCode, Action onSuccess,
                                     Consumer<AuthException> onError) {
        if (pendingResetUsername == null) {
            onError.accept(new AuthException("No password reset was requested.", "Call resetPassword first."));
            return;
        }
        run(() -> {
            client.confirmForgotPassword(pendingResetUsername, newPassword, confirmationCode);
            pendingResetUsername = null;
            onSuccess.call();
        }, onError);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword, Action onSuccess,
                               Consumer<AuthException> onError) {
        run(() -> {
            client.changePassword(oldPassword, newPassword);
            onSuccess.call();
        }, onError);
    }

    @Override
    public void fetchUserAttributes(Consumer<List<AuthUserAttribute>> onSuccess, Consumer<AuthException> onError) {
        if (client.getCurrentUser() == null) {
            onError.accept(new AuthException("No user is signed in.", "Sign in first."));
            return;
        }
        run(() -> {
            List<AuthUserAttribute> attributes = new ArrayList<>();
            for (Map.Entry<String, String> entry : client.getUserAttributes().entrySet()) {
                String name = entry.getKey();
                AuthUserAttributeKey key = "email".equals(name) ? AuthUserAttributeKey.email() : AuthUserAttributeKey.custom(name);
                attributes.add(new AuthUserAttribute(key, entry.getValue()));
            }
            onSuccess.accept(attributes);
        }, onError);
    }

    @Override
    public void updateUserAttribute(AuthUserAttribute attribute, AuthUpdateUserAttributeOptions options,
                                    Consumer<AuthUpdateAttributeResult> onSuccess, Consumer<AuthException> onError) {
        updateUserAttribute(attribute, onSuccess, onError);
    }

    @Override
    public void updateUserAttribute(AuthUserAttribute attribute, Consumer<AuthUpdateAttributeResult> onSuccess,
                                    Consumer<AuthException> onError) {
        run(() -> {
            client.updateUserAttributes(toMap(Collections.singletonList(attribute)));
            onSuccess.accept(updated());
        }, onError);
    }

    @Override
    public void updateUserAttributes(List<AuthUserAttribute> attributes, AuthUpdateUserAttributesOptions options,
                                     Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess,
                                     Consumer<AuthException> onError) {
        updateUserAttributes(attributes, onSuccess, onError);
    }

    @Override
    public void updateUserAttributes(List<AuthUserAttribute> attributes,
                                     Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess,
                                     Consumer<AuthException> onError) {
        run(() -> {
            client.updateUserAttributes(toMap(attributes));
            Map<AuthUserAttributeKey, AuthUpdateAttributeResult> results = new LinkedHashMap<>();
            for (AuthUserAttribute attribute : attributes) {
                results.put(attribute.getKey(), updated());
            }
            onSuccess.accept(results);
        }, onError);
    }

    private static AuthUpdateAttributeResult updated() {
        return new AuthUpdateAttributeResult(true,
                new AuthNextUpdateAttributeStep(AuthUpdateAttributeStep.DONE, Collections.emptyMap(), null));
    }

    @Override
    public void resendUserAttributeConfirmationCode(AuthUserAttributeKey attributeKey,
                                                    AuthResendUserAttributeConfirmationCodeOptions options,
                                                    Consumer<AuthCodeDeliveryDetails> onSuccess,
                                                    Consumer<AuthException> onError) {
        onError.accept(notAvailable("Attribute verification"));
    }

    @Override
    public void resendUserAttributeConfirmationCode(AuthUserAttributeKey attributeKey,
                                                    Consumer<AuthCodeDeliveryDetails> onSuccess,
                                                    Consumer<AuthException> onError) {
        onError.accept(notAvailable("Attribute verification"));
    }

    @Override
    public void confirmUserAttribute(AuthUserAttributeKey attributeKey, String confirmationCode, Action onSuccess,
                                     Consumer<AuthException> onError) {
        onError.accept(notAvailable("Attribute verification"));
    }

    @Override
    public AuthUser getCurrentUser() {
        AWSMobileClient.User user = client.getCurrentUser();
        return user == null ? null : new AuthUser(user.userId, user.username);
    }

    /**
     * Only clears the client's local user and tokens, and never calls onError, even though the
     * real sign-out can fail and report it there.
     */
    @Override
    public void signOut(Action onSuccess, Consumer<AuthException> onError) {
        client.signOut();
        onSuccess.call();
    }

    /**
     * The options are ignored here, so a global sign-out asked for through them still signs out
     * only on this device, unlike the real plugin.
     */
    @Override
    public void signOut(AuthSignOutOptions options, Action onSuccess, Consumer<AuthException> onError) {
        signOut(onSuccess, onError);
    }

    @Override
    public void deleteUser(Action onSuccess, Consumer<AuthException> onError) {
        run(() -> {
            client.deleteUser();
            onSuccess.call();
        }, onError);
    }
}
