// Stand-in for com.amazonaws.mobile.client.AWSMobileClient of the AWS Mobile Client SDK (not served): a client
// of the Cognito user pool stand-in, which the backend stand-in serves (stubs/backend/UserPool.java) at the
// URL of the system property staypia.cognito.baseUrl. As the SDK does, it keeps the signed-in user and the
// tokens here (an id token and a refresh token; a new id token once the old one has expired), while sign-up,
// sign-in, password reset and change, the user's attributes and deletion go to the pool.
// The Amplify stand-in plugin AWSCognitoAuthPlugin works through it.
package com.amazonaws.mobile.client;

import android.util.Base64;

import com.amazonaws.mobile.client.results.Tokens;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /** A user of the pool: its sub and user name. */
    public static final class User {
        public final String userId;
        public final String username;

        User(String userId, String username) {
            this.userId = userId;
            this.username = username;
        }
    }

    private User currentUser;
    private Tokens tokens;

    private AWSMobileClient() {
    }

    public synchronized User signUp(String username, String password, Map<String, String> attributes) {
        JSONObject answer = call("SignUp", null, "Username", username, "Password", password, "Attributes", new JSONObject(attributes));
        return new User(answer.optString("UserSub"), answer.optString("Username"));
    }

    public synchronized User signIn(String username, String password) {
        JSONObject answer = call("InitiateAuth", null, "AuthFlow", "USER_PASSWORD_AUTH", "Username", username, "Password", password);
        currentUser = new User(answer.optString("Sub"), answer.optString("Username"));
        tokens = new Tokens(answer.optString("IdToken"), answer.optString("RefreshToken"));
        return currentUser;
    }

    /** Ends the session on this device (the pool's tokens simply expire). */
    public synchronized void signOut() {
        currentUser = null;
        tokens = null;
    }

    public synchronized User getCurrentUser() {
        return currentUser;
    }

    /** The tokens of the signed-in user; a new id token from the pool once the old one has expired. */
    public synchronized Tokens getTokens() throws Exception {
        if (currentUser == null) {
            throw new Exception("getTokens does not support retrieving tokens while signed-out");
        }
        if (expiry(tokens.getIdToken().getTokenString()) <= System.currentTimeMillis()) {
            String refreshToken = tokens.getRefreshToken().getTokenString();
            JSONObject answer = call("InitiateAuth", null, "AuthFlow", "REFRESH_TOKEN_AUTH", "RefreshToken", refreshToken);
            tokens = new Tokens(answer.optString("IdToken"), refreshToken);
        }
        return tokens;
    }

    /** Has the pool mail a reset code to the user and returns where it went. */
    public synchronized String forgotPassword(String username) {
        return call("ForgotPassword", null, "Username", username).optString("Destination");
    }

    public synchronized void confirmForgotPassword(String username, String newPassword, String code) {
        call("ConfirmForgotPassword", null, "Username", username, "Password", newPassword, "ConfirmationCode", code);
    }

    public synchronized void changePassword(String oldPassword, String newPassword) {
        call("ChangePassword", idToken(), "PreviousPassword", oldPassword, "ProposedPassword", newPassword);
    }

    /** The signed-in user's attributes as the pool holds them now (sub, email, custom:*). */
    public synchronized Map<String, String> getUserAttributes() {
        JSONObject attributes = call("GetUser", idToken()).optJSONObject("UserAttributes");
        Map<String, String> map = new LinkedHashMap<>();
        for (Iterator<String> names = attributes.keys(); names.hasNext(); ) {
            String name = names.next();
            map.put(name, attributes.optString(name));
        }
        return map;
    }

    public synchronized void updateUserAttributes(Map<String, String> attributes) {
        call("UpdateUserAttributes", idToken(), "Attributes", new JSONObject(attributes));
    }

    public synchronized void deleteUser() {
        call("DeleteUser", idToken());
        signOut();
    }

    private String idToken() {
        try {
            return getTokens().getIdToken().getTokenString();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new NotAuthorizedException("No user is signed in.");
        }
    }

    /** POSTs {name: value, ...} to the pool's action; a refusal is thrown as its Cognito exception. */
    private static JSONObject call(String action, String idToken, Object... body) {
        String base = System.getProperty("staypia.cognito.baseUrl", "https://cognito-idp.example/");
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i < body.length; i += 2) {
                json.put((String) body[i], body[i + 1]);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(base + action).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (idToken != null) {
                connection.setRequestProperty("token", idToken);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            JSONObject answer = new JSONObject(read(status < 400 ? connection.getInputStream() : connection.getErrorStream()));
            if (status < 400) {
                return answer;
            }
            String message = answer.optString("errorDesc");
            switch (answer.optString("__type")) {
                case "NotAuthorizedException": throw new NotAuthorizedException(message);
                case "UsernameExistsException": throw new UsernameExistsException(message);
                case "UserNotFoundException": throw new UserNotFoundException(message);
                case "CodeMismatchException": throw new CodeMismatchException(message);
                case "ExpiredCodeException": throw new ExpiredCodeException(message);
                case "LimitExceededException": throw new LimitExceededException(message);
                default: throw new IllegalStateException("user pool: " + status + " " + message);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("user pool not reachable at " + base, e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    private static long expiry(String idToken) {
        try {
            String payload = new String(Base64.decode(idToken.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
            return new JSONObject(payload).getLong("exp") * 1000;
        } catch (JSONException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return 0;
        }
    }
}
