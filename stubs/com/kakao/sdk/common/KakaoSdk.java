// Stand-in for com.kakao.sdk.common.KakaoSdk of the Kakao SDK (not served): the SDK's settings,
// which KakaoInitializer fills in at start-up.
package com.kakao.sdk.common;

import com.kakao.sdk.common.model.ApplicationContextInfo;
import com.kakao.sdk.common.model.ApprovalType;
import com.kakao.sdk.common.model.ServerHosts;

public final class KakaoSdk {
    /** The language of the app that calls the SDK. */
    public enum Type { KOTLIN, RX_KOTLIN }

    public static ApplicationContextInfo applicationContextInfo;
    public static ServerHosts hosts;
    public static boolean loggingEnabled;
    public static ApprovalType approvalType;

    private KakaoSdk() {
    }
}
