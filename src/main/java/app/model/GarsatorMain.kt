package app.model

/**
 * 키톡 메인 페이지 목록.
 */
data class GarsatorMain(val garsatorRankings: List<Garsator>, val fenmeFenContents: List<FenmeFenContent>)
