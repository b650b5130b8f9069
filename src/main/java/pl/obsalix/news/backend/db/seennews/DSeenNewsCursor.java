/*
 * ObjectBox cursor that writes DSeenNews entities: the static block takes url and expireMs
 * property ids from DSeenNewsDao, and a(...) writes both in one native call.
 */
package pl.obsalix.news.backend.db.seennews;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import app.codec.ConfigBuilder;

import seennewsdb.DSeenNewsDao;

public final class DSeenNewsCursor extends Cursor<DSeenNews> {

   public final static int URL_PROPERTY_ID;
   public final static int EXPIRE_MS_PROPERTY_ID;

   public DSeenNewsCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, DSeenNewsDao.INSTANCE, boxStore);
   }

   @Override
   public final long a(Object object) {
      DSeenNews entity = (DSeenNews) object;
      String url = entity.getUrl();
      // A null url gets id 0, so no url is written for that entity.
      int __url = url != null ? URL_PROPERTY_ID : 0;
      long id = entity.getId();

      // Flags 3 marks this as the one complete call; expireMs fills the first long slot.
      long idMapped = Cursor.collect313311(this.e, id, 3, __url, url, 0, null, 0, null, 0, null, EXPIRE_MS_PROPERTY_ID, entity.getExpireMs(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
      entity.setId(idMapped);

      return idMapped;
   }

   static {
      ConfigBuilder converter = DSeenNewsDao.converter;
      URL_PROPERTY_ID = DSeenNewsDao.urlField.id;
      EXPIRE_MS_PROPERTY_ID = DSeenNewsDao.expireMsField.id;
   }

}
