// Stand-in for com.kakao.sdk.common.model.ServerHosts of the Kakao SDK (not served): the Kakao
// hosts the SDK would talk to.
package com.kakao.sdk.common.model;

public class ServerHosts {
    public final String kapi = "kapi.kakao.com";
    public final String kauth = "kauth.kakao.com";
}
