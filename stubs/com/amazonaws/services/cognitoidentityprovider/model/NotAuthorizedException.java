// Stand-in for com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException of the AWS Cognito
// Identity Provider SDK (not served): thrown by the stand-in Cognito user pool in AWSMobileClient.
package com.amazonaws.services.cognitoidentityprovider.model;

public class NotAuthorizedException extends RuntimeException {
    public NotAuthorizedException(String message) {
        super(message);
    }
}
