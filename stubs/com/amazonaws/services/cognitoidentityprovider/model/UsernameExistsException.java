// Stand-in for com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException of the AWS Cognito
// Identity Provider SDK (not served): thrown by the stand-in Cognito user pool in AWSMobileClient.
package com.amazonaws.services.cognitoidentityprovider.model;

public class UsernameExistsException extends RuntimeException {
    public UsernameExistsException(String message) {
        super(message);
    }
}
