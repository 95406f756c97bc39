// Stand-in for com.amazonaws.mobile.client.AWSMobileClient of the AWS Mobile Client SDK and the
// Cognito user pool behind it (neither can be had here). It holds the user pool in memory: signs
// users up and in, resets and changes passwords, updates attributes and signs out, and hands the
// signed-in user an id token (an unsigned JWT with sub, email and exp) and a refresh token.
// The Amplify stand-in plugin AWSCognitoAuthPlugin works through it.
package com.amazonaws.mobile.client;

import android.util.Base64;
import android.util.Log;

import com.amazonaws.mobile.client.results.Tokens;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class AWSMobileClient {
    private static final String TAG = "AWSMobileClient";
    /** Cognito's defaults: tokens live an hour, a reset code an hour, five wrong codes lock the reset. */
    private static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000L;
    private static final long CODE_LIFETIME_MS = 60 * 60 * 1000L;
    private static final int MAX_CODE_ATTEMPTS = 5;

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /** A user of the pool. */
    public static final class User {
        public final String userId = UUID.randomUUID().toString();
        public final String username;
        String password;
        public final Map<String, String> attributes = new LinkedHashMap<>();
        String resetCode;
        long resetCodeExpiry;
        int failedCodeAttempts;

        User(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private User currentUser;
    private Tokens tokens;

    private AWSMobileClient() {
    }

    /** Emails are the user names and are compared without case, as in the app's user pool. */
    private static String key(String username) {
        return username.trim().toLowerCase(Locale.ROOT);
    }

    public synchronized User signUp(String username, String password, Map<String, String> attributes) {
        if (users.containsKey(key(username))) {
            throw new UsernameExistsException("An account with the given email already exists.");
        }
        User user = new User(username, password);
        user.attributes.putAll(attributes);
        users.put(key(username), user);
        return user;
    }

    public synchronized User signIn(String username, String password) {
        User user = users.get(key(username));
        if (user == null || !user.password.equals(password)) {
            throw new NotAuthorizedException("Incorrect username or password.");
        }
        currentUser = user;
        tokens = issueTokens(user);
        return user;
    }

    public synchronized void signOut() {
        currentUser = null;
        tokens = null;
    }

    public synchronized User getCurrentUser() {
        return currentUser;
    }

    /** The tokens of the signed-in user; a new id token once the old one has expired. */
    public synchronized Tokens getTokens() throws Exception {
        if (currentUser == null) {
            throw new Exception("getTokens does not support retrieving tokens while signed-out");
        }
        if (expiry(tokens.getIdToken().getTokenString()) <= System.currentTimeMillis()) {
            tokens = issueTokens(currentUser);
        }
        return tokens;
    }

    /** Sends a reset code to the user (here: the log) and returns where it went. */
    public synchronized String forgotPassword(String username) {
        User user = users.get(key(username));
        if (user == null) {
            throw new UserNotFoundException("Username/client id combination not found.");
        }
        user.resetCode = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        user.resetCodeExpiry = System.currentTimeMillis() + CODE_LIFETIME_MS;
        user.failedCodeAttempts = 0;
        String destination = user.attributes.containsKey("email") ? user.attributes.get("email") : user.username;
        Log.i(TAG, "Password reset code for " + destination + ": " + user.resetCode);
        return destination;
    }

    public synchronized void confirmForgotPassword(String username, String newPassword, String code) {
        User user = users.get(key(username));
        if (user == null || user.resetCode == null) {
            throw new UserNotFoundException("Username/client id combination not found.");
        }
        if (user.failedCodeAttempts >= MAX_CODE_ATTEMPTS) {
            throw new LimitExceededException("Attempt limit exceeded, please try after some time.");
        }
        if (System.currentTimeMillis() > user.resetCodeExpiry) {
            throw new ExpiredCodeException("Invalid code provided, please request a code again.");
        }
        if (!user.resetCode.equals(code)) {
            user.failedCodeAttempts++;
            throw new CodeMismatchException("Invalid verification code provided, please try again.");
        }
        user.password = newPassword;
        user.resetCode = null;
    }

    public synchronized void changePassword(String oldPassword, String newPassword) {
        if (currentUser == null || !currentUser.password.equals(oldPassword)) {
            throw new NotAuthorizedException("Incorrect username or password.");
        }
        currentUser.password = newPassword;
    }

    public synchronized void updateUserAttributes(Map<String, String> attributes) {
        if (currentUser == null) {
            throw new NotAuthorizedException("No user is signed in.");
        }
        currentUser.attributes.putAll(attributes);
    }

    public synchronized void deleteUser() {
        if (currentUser == null) {
            throw new NotAuthorizedException("No user is signed in.");
        }
        users.remove(key(currentUser.username));
        signOut();
    }

    private Tokens issueTokens(User user) {
        long now = System.currentTimeMillis();
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("sub", user.userId)
                    .put("cognito:username", user.username)
                    .put("email", user.attributes.containsKey("email") ? user.attributes.get("email") : user.username)
                    .put("token_use", "id")
                    .put("iat", now / 1000)
                    .put("exp", (now + TOKEN_LIFETIME_MS) / 1000);
            String idToken = encode(header.toString()) + "." + encode(payload.toString()) + ".";
            byte[] refresh = new byte[32];
            random.nextBytes(refresh);
            return new Tokens(idToken, Base64.encodeToString(refresh, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long expiry(String idToken) {
        try {
            String payload = new String(Base64.decode(idToken.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
            return new JSONObject(payload).getLong("exp") * 1000;
        } catch (JSONException e) {
            return 0;
        }
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
