// Stand-in for com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException of the AWS Cognito
// Identity Provider SDK (not served): thrown by the stand-in AWSMobileClient when the stand-in user pool refuses.
package com.amazonaws.services.cognitoidentityprovider.model;

public class CodeMismatchException extends RuntimeException {
    public CodeMismatchException(String message) {
        super(message);
    }
}
