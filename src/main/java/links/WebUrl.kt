package links

import com.valrevo.staypia.StaypiaApp

/**
 * Each constant holds a path on the localized site, except COMPANY, which holds a full URL.
 */
enum class WebUrl(
    private val url: String
) {
    STAYPIA_LANDING("/landing"),                        // 랜딩 페이지
    HOTEL_POLICY("/terms/hotel-policy"),                // 호텔 정책
    ABOUT_SERVICE("/service"),                          // 서비스 소개
    TERMS("/terms/agreement"),                          // 이용약관
    PRIVACY("/terms/privacy"),                          // 개인정보 정책
    FAQ("/support/customer/faq"),                       // 자주 묻는 질문
    OPEN_SOURCE_LICENSE("/terms/open-source"),          // 오픈소스 라이센스
    SEARCH_RESULT("/search/result"),                    //검색 url
    RESERVE("/reserve"),                                //예약 url
    INVOICE("/reserve/receipt"),                        //예약 영수증
    COMPANY("https://corp.company.example");            //회사 소개

    /**
     * Declared after the constants, so every constant carries its own copy of these prefixes.
     */
    private val SERVICE_EN_PREFIX = "https://www.hotelbooking.example"
    private val DEV_EN_PREFIX = "https://dev.hotelbooking.example"
    private val SERVICE_KO_PREFIX = "https://ko.hotelbooking.example"
    private val DEV_KO_PREFIX = "https://ko-dev.hotelbooking.example"

    /**
     * Service host plus path, e.g. PRIVACY gives the English service host followed by
     * /terms/privacy.
     */
    private fun getEnUrl(): String = "$SERVICE_EN_PREFIX$url"
    private fun getKoUrl(): String = "$SERVICE_KO_PREFIX$url"

    // COMPANY is an absolute URL; the others are paths on the localized site
    fun getUrl(): String = if (this == COMPANY) url else (if (StaypiaApp.isKoreanLocale()) getKoUrl() else getEnUrl())
}
