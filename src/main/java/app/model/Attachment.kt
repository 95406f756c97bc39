package app.model

/**
 * Pairs an image id and access URL with its width and height.
 */
data class Attachment(
    val id: String, // 첨부 id - 이미지에 대한 id
    val contentUrl: String, // 접근 경로
    val width: Int,
    val height: Int
)
