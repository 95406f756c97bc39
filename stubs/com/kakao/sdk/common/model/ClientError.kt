// Stand-in for com.kakao.sdk.common.model.ClientError of the Kakao SDK (not served): an error of
// the SDK on the device, with its cause.
package com.kakao.sdk.common.model

import kakaoerror.LoginErrorCause

class ClientError(val reason: LoginErrorCause, msg: String) : RuntimeException(msg)
