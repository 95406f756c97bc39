// Stand-in for com.amazonaws.mobile.client.results.Token of the AWS Mobile Client SDK (not served):
// one token string handed out by the stand-in AWSMobileClient.
package com.amazonaws.mobile.client.results;

public class Token {
    private final String tokenString;

    public Token(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
