// Stand-in for com.amazonaws.mobile.client.results.Tokens of the AWS Mobile Client SDK (not served):
// the id and refresh tokens of the signed-in user of the stand-in AWSMobileClient.
package com.amazonaws.mobile.client.results;

public class Tokens {
    private final Token idToken;
    private final Token refreshToken;

    public Tokens(String idToken, String refreshToken) {
        this.idToken = new Token(idToken);
        this.refreshToken = new Token(refreshToken);
    }

    public Token getIdToken() {
        return idToken;
    }

    public Token getRefreshToken() {
        return refreshToken;
    }
}
