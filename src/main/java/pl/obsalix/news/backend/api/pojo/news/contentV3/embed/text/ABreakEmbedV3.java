/*
 * Line-break embed with no data of its own: its text form is fixed markup, and processAndValidate
 * has nothing to check, so it returns null.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text;

import androidx.annotation.Keep;

import embed.EmbedTextNode;

import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3;

/**
 * Simple element for breaking lines
 */
@Keep
public final class ABreakEmbedV3 extends AEmbedV3 implements EmbedTextNode {

    @Override
    public String getEmbedText() {
        return "<br/>";
    }

    @Override
    public String processAndValidate() {
        return null;
    }

}
