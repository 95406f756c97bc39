// Stand-in for com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException of the AWS Cognito
// Identity Provider SDK (not served): thrown by the stand-in AWSMobileClient when the stand-in user pool refuses.
package com.amazonaws.services.cognitoidentityprovider.model;

public class UsernameExistsException extends RuntimeException {
    public UsernameExistsException(String message) {
        super(message);
    }
}
