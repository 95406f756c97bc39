// Stand-in for com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException of the AWS Cognito
// Identity Provider SDK (not served): thrown by the stand-in Cognito user pool in AWSMobileClient.
package com.amazonaws.services.cognitoidentityprovider.model;

public class CodeMismatchException extends RuntimeException {
    public CodeMismatchException(String message) {
        super(message);
    }
}
