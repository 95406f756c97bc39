package app.image

import app.model.Image
import app.model.Sprite
import com.valrevo.staypia.data.network.model.ImageModel

/**
 * Maps a hotel image of the search answer to the app's image, sprites in the same order.
 */
class ImageMapper {

    fun mapImage(model: ImageModel): Image =
        Image(model.small, model.large, model.sprites.map { Sprite(it.height, it.width, it.x, it.classification) })
}
