/*
 * Persists DChannel entities through ObjectBox. The static block resolves the property ids of the
 * channel name and enabled flag, and the overridden method packs both values into one native
 * collect call and writes the returned id back onto the entity. The nested factory lets the store
 * create this cursor for a given transaction.
 */
package pl.obsalix.news.backend.db.channel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import pl.obsalix.news.backend.db.channel.CursorFactory;

public final class DChannelCursor extends Cursor<DChannel> {
    private final static int NAME_PROPERTY_ID;
    private final static int ENABLED_PROPERTY_ID;

    static {
        // the schema's static is read here but not used further
        ChannelSchema.ChannelProperty channelProperty = ChannelSchema.CHANNEL_PROPERTY;
        NAME_PROPERTY_ID = ChannelSchema.NAME.b;
        ENABLED_PROPERTY_ID = ChannelSchema.ENABLED.b;
    }

    public DChannelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChannelSchema.ENTITY_INFO, boxStore);
    }

    @Override
    public long a(DChannel channel) {
        final String name = channel.getChannelId();
        // A zero property id marks the string slot as unused, so a null channel id is not written.
        int nameIndex = name != null ? NAME_PROPERTY_ID : 0;

        // The enabled flag is stored as a long, 1 for true and 0 for false.
        long id = collect313311(b, channel.getId(),
                3, nameIndex, name,
                0, null, 0, null, 0, null, ENABLED_PROPERTY_ID,
                channel.isEnabled() ? 1L : 0L,
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);

        // The entity takes the id the collect call returns, so a newly inserted channel carries
        // its assigned id afterwards.
        channel.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<DChannel> {
        @Override
        public Cursor<DChannel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DChannelCursor(tx, cursor, boxStore);
        }
    }
}
