/*
 * Stand-in for the Cognito user pool behind the app's sign-in (Amplify's auth plugin and AWSMobileClient) and
 * behind the REST backend: one pool, kept in BackendServer's `users` map and served on the backend stand-in's port
 * under /cognito/, so that the attributes that user/set stores are the ones the app reads back.
 * POST cognito/<Action> with a JSON body (SignUp, InitiateAuth, ForgotPassword, ConfirmForgotPassword,
 * ChangePassword, GetUser, UpdateUserAttributes, DeleteUser; the last four for the id token in the "token" header).
 * A refusal answers 400 with the Cognito error's name in "__type". Id tokens are unsigned JWTs (sub, email, exp).
 * The reset code is "mailed": printed on the backend's output and kept in a mailbox, GET cognito/mail?to=<address>.
 * A code lives an hour (-Dbackend.resetCodeSeconds=... sets it, read at each ForgotPassword).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;

final class UserPool {
    /** Cognito's defaults: tokens live an hour, five wrong codes lock the reset. */
    static final long TOKEN_LIFETIME_S = 60 * 60;
    static final int MAX_CODE_ATTEMPTS = 5;

    final BackendServer server;
    final Map<String, String> refreshTokens = new HashMap<>();
    /** Each user's pending reset: code, expiry (ms), failed attempts. */
    final Map<String, JsonObject> resets = new HashMap<>();
    final Map<String, JsonArray> mailbox = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    UserPool(BackendServer server) { this.server = server; }

    static BackendServer.Fail error(String type, String message) {
        BackendServer.Fail f = new BackendServer.Fail(400, 400, message);
        f.type = type;
        return f;
    }

    Object call(BackendServer.Req r) {
        String action = r.path.substring(r.path.lastIndexOf('/') + 1);
        switch (action) {
            case "SignUp": return signUp(r);
            case "InitiateAuth": return r.b("AuthFlow").equals("REFRESH_TOKEN_AUTH") ? refresh(r.b("RefreshToken")) : signIn(r);
            case "ForgotPassword": return forgotPassword(r.b("Username"));
            case "ConfirmForgotPassword": return confirmForgotPassword(r);
            case "ChangePassword": {
                JsonObject u = signedIn(r);
                if (!passwordMatches(u, r.b("PreviousPassword"))) throw error("NotAuthorizedException", "Incorrect username or password.");
                u.addProperty("password_sha256", BackendServer.sha256(r.b("ProposedPassword")));
                return new JsonObject();
            }
            case "GetUser": return getUser(signedIn(r));
            case "UpdateUserAttributes":
                server.putAttributes(signedIn(r), r.body.getAsJsonObject("Attributes"));
                return new JsonObject();
            case "DeleteUser": {
                String sub = BackendServer.str(signedIn(r), "sub");
                server.users.remove(sub);
                server.wishes.remove(sub);
                resets.remove(sub);
                refreshTokens.values().removeIf(sub::equals);
                return new JsonObject();
            }
            case "mail": return BackendServer.obj("mail", mailbox.getOrDefault(r.q("to").toLowerCase(Locale.ROOT), new JsonArray()));
            default: throw new BackendServer.Fail(404, 404, "no such action: " + action);
        }
    }

    JsonObject signUp(BackendServer.Req r) {
        String username = r.b("Username").trim();
        if (server.userByEmail(username) != null) throw error("UsernameExistsException", "An account with the given email already exists.");
        String sub = UUID.randomUUID().toString();
        JsonObject u = BackendServer.obj("sub", sub, "email", username, "password_sha256", BackendServer.sha256(r.b("Password")), "attributes", new JsonObject());
        if (r.body.has("Attributes")) server.putAttributes(u, r.body.getAsJsonObject("Attributes"));
        server.users.put(sub, u);
        return BackendServer.obj("UserSub", sub, "Username", username);
    }

    JsonObject signIn(BackendServer.Req r) {
        JsonObject u = server.userByEmail(r.b("Username").trim());
        if (u == null || !passwordMatches(u, r.b("Password"))) throw error("NotAuthorizedException", "Incorrect username or password.");
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String refreshToken = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        refreshTokens.put(refreshToken, BackendServer.str(u, "sub"));
        JsonObject session = session(u);
        session.addProperty("RefreshToken", refreshToken);
        return session;
    }

    JsonObject refresh(String refreshToken) {
        JsonObject u = server.users.get(refreshTokens.getOrDefault(refreshToken, ""));
        if (u == null) throw error("NotAuthorizedException", "Invalid Refresh Token.");
        return session(u);
    }

    /** The user's name and sub with a new id token. */
    JsonObject session(JsonObject u) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = BackendServer.obj("sub", BackendServer.str(u, "sub"), "cognito:username", BackendServer.str(u, "email"),
                "email", BackendServer.str(u, "email"), "token_use", "id", "iat", now, "exp", now + TOKEN_LIFETIME_S);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(BackendServer.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".";
        return BackendServer.obj("Sub", BackendServer.str(u, "sub"), "Username", BackendServer.str(u, "email"), "IdToken", idToken);
    }

    JsonObject forgotPassword(String username) {
        JsonObject u = server.userByEmail(username.trim());
        if (u == null) throw error("UserNotFoundException", "Username/client id combination not found.");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        long lifetime = Long.getLong("backend.resetCodeSeconds", 60 * 60);
        resets.put(BackendServer.str(u, "sub"), BackendServer.obj("code", code, "expiry", System.currentTimeMillis() + lifetime * 1000, "failed", 0));
        String to = BackendServer.str(u, "email");
        mail(to, "Your password reset code is " + code);
        return BackendServer.obj("Destination", to);
    }

    JsonObject confirmForgotPassword(BackendServer.Req r) {
        JsonObject u = server.userByEmail(r.b("Username").trim());
        JsonObject reset = u == null ? null : resets.get(BackendServer.str(u, "sub"));
        if (reset == null) throw error("UserNotFoundException", "Username/client id combination not found.");
        int failed = reset.get("failed").getAsInt();
        if (failed >= MAX_CODE_ATTEMPTS) throw error("LimitExceededException", "Attempt limit exceeded, please try after some time.");
        if (System.currentTimeMillis() > reset.get("expiry").getAsLong()) throw error("ExpiredCodeException", "Invalid code provided, please request a code again.");
        if (!BackendServer.str(reset, "code").equals(r.b("ConfirmationCode"))) {
            reset.addProperty("failed", failed + 1);
            throw error("CodeMismatchException", "Invalid verification code provided, please try again.");
        }
        u.addProperty("password_sha256", BackendServer.sha256(r.b("Password")));
        resets.remove(BackendServer.str(u, "sub"));
        return new JsonObject();
    }

    /** The user's attributes as the pool keeps them: sub, email and the rest (custom:* ...). */
    static JsonObject getUser(JsonObject u) {
        JsonObject attributes = BackendServer.obj("sub", BackendServer.str(u, "sub"), "email", BackendServer.str(u, "email"));
        u.getAsJsonObject("attributes").entrySet().forEach(e -> attributes.add(e.getKey(), e.getValue()));
        return BackendServer.obj("Username", BackendServer.str(u, "email"), "UserAttributes", attributes);
    }

    /** The pool's user behind the request's id token; an expired or unknown one is refused. */
    JsonObject signedIn(BackendServer.Req r) {
        if (r.user == null) throw error("NotAuthorizedException", r.expired ? "Access Token has expired" : "Access Token required");
        JsonObject u = server.users.get(r.user);
        if (u == null || !u.has("password_sha256")) throw error("NotAuthorizedException", "User does not exist.");
        return u;
    }

    static boolean passwordMatches(JsonObject u, String password) {
        return u.has("password_sha256") && BackendServer.str(u, "password_sha256").equals(BackendServer.sha256(password));
    }

    void mail(String to, String text) {
        System.out.println("mail to " + to + ": " + text);
        mailbox.computeIfAbsent(to.toLowerCase(Locale.ROOT), k -> new JsonArray()).add(text);
    }
}
