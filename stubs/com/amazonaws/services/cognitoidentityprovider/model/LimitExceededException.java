// Stand-in for com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException of the AWS Cognito
// Identity Provider SDK (not served): thrown by the stand-in Cognito user pool in AWSMobileClient.
package com.amazonaws.services.cognitoidentityprovider.model;

public class LimitExceededException extends RuntimeException {
    public LimitExceededException(String message) {
        super(message);
    }
}
