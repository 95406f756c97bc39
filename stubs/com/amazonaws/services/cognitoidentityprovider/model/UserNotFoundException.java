// Stand-in for com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException of the AWS Cognito
// Identity Provider SDK (not served): thrown by the stand-in AWSMobileClient when the stand-in user pool refuses.
package com.amazonaws.services.cognitoidentityprovider.model;

public class UserNotFoundException extends RuntimeException {
    public UserNotFoundException(String message) {
        super(message);
    }
}
