// Stand-in for com.kakao.sdk.auth.model.OAuthToken of the Kakao SDK (not served): the access
// token that a Kakao login hands to its callback.
package com.kakao.sdk.auth.model;

public class OAuthToken {
    private final String accessToken;

    public OAuthToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
