/*
 * Wraps a list of BaseEmbed items as an XML root whose conversion EmbedsConverter handles.
 */
package pl.obsalix.news.backend.api.pojo.news.content

import org.simpleframework.xml.Root
import org.simpleframework.xml.convert.Convert

import pl.obsalix.news.backend.api.converter.EmbedsConverter

import app.embed5.BaseEmbed

@Root
@Convert(EmbedsConverter::class)
data class AEmbeds(val embeds: List<BaseEmbed>)
