/*
 * Lists four category layouts, list or tile in big or small size, each read by Gson from its
 * camel-case JSON name.
 */
package pl.obsalix.news.backend.api.pojo.channel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CategoryViewType {

	@SerializedName("listBig") LIST_BIG,
	@SerializedName("tileBig") TILE_BIG,
	@SerializedName("listSmall") LIST_SMALL,
	@SerializedName("tileSmall") TILE_SMALL

}
