/*
 * ObjectBox cursor that writes DPoll entities: pollId and expireMs property ids are read from
 * DPollDao at class load, and a(...) writes both in one native call.
 */
package pl.obsalix.news.backend.db.poll;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import codec.StatementCache;

import app.db2.DPollDao;

public final class DPollCursor extends Cursor<DPoll> {

   public final static int POLL_ID_PROPERTY_ID;
   public final static int EXPIRE_MS_PROPERTY_ID;

   public DPollCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, DPollDao.INSTANCE, boxStore);
   }

   @Override
   public final long a(Object object) {
      DPoll entity = (DPoll) object;
      String pollId = entity.getPollId();
      // A null pollId gets id 0, which leaves that string slot unwritten.
      int __pollId = pollId != null ? POLL_ID_PROPERTY_ID : 0;
      long id = entity.getId();

      long idMapped = Cursor.collect313311(this.e, id, 3, __pollId, pollId, 0, null, 0, null, 0, null, EXPIRE_MS_PROPERTY_ID, entity.getExpireMs(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
      // Storing the returned id on the entity lets later puts update the same row.
      entity.setId(idMapped);

      return idMapped;
   }

   static {
      StatementCache statementCache = DPollDao.statementCache;
      POLL_ID_PROPERTY_ID = DPollDao.pollId.id;
      EXPIRE_MS_PROPERTY_ID = DPollDao.expireMs.id;
   }

}
