// Stand-in for com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException of the AWS Cognito
// Identity Provider SDK (not served): thrown by the stand-in AWSMobileClient when the stand-in user pool refuses.
package com.amazonaws.services.cognitoidentityprovider.model;

public class LimitExceededException extends RuntimeException {
    public LimitExceededException(String message) {
        super(message);
    }
}
