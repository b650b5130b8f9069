/*
 * Builds the Simple XML converter for AttachmentType by passing every constant, in declaration
 * order, along with UNKNOWN.
 */
package pl.obsalix.news.backend.api.pojo.news;

import pl.obsalix.news.backend.api.converter.EnumConverter;

public final class AttachmentTypeConverter extends EnumConverter<AttachmentType> {

    public AttachmentTypeConverter() {
        super(AttachmentType.getEntries().toArray(new AttachmentType[0]), AttachmentType.UNKNOWN);
    }
}
