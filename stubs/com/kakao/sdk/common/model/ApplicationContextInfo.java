// Stand-in for com.kakao.sdk.common.model.ApplicationContextInfo of the Kakao SDK (not served):
// the app key and the custom scheme ("kakao" + app key) whose "oauth" host receives login redirects.
package com.kakao.sdk.common.model;

import android.content.Context;

import com.kakao.sdk.common.KakaoSdk;

public class ApplicationContextInfo {
    public final String appKey;
    public final String customScheme;
    public final String redirectUri;
    public final KakaoSdk.Type sdkType;

    public ApplicationContextInfo(Context context, String appKey, String customScheme, KakaoSdk.Type sdkType) {
        this.appKey = appKey;
        this.customScheme = customScheme;
        this.redirectUri = customScheme + "://oauth";
        this.sdkType = sdkType;
    }
}
