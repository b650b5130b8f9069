/*
 * Holds the embeds parsed from one XML element; EmbedsConverterV2 builds the list instead of field
 * mapping.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed

import app.embed5.BaseEmbed
import org.simpleframework.xml.Root
import org.simpleframework.xml.convert.Convert
import pl.obsalix.news.backend.api.converter.v2.EmbedsConverterV2

@Root
@Convert(EmbedsConverterV2::class)
internal data class AEmbedsV2(val embeds: List<BaseEmbed>)
