// Stand-in for com.kakao.sdk.common.model.ApprovalType of the Kakao SDK (not served): the app's
// approval type, "individual" unless set otherwise.
package com.kakao.sdk.common.model;

public class ApprovalType {
    public String value = "individual";
}
