package app.misc

import android.content.res.AssetManager
import app.json.JsonMapper

/**
 * Pairs an AssetManager with a JsonMapper so both are passed as one value.
 */
class AssetsBundle(val assetManager: AssetManager, val loader: JsonMapper)
