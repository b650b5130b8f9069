/*
 * ObjectBox cursor that writes DNotification entities: property ids for hash and expireMs come
 * from DNotificationDao in the static block, and a(...) writes both in one native call.
 */
package pl.obsalix.news.backend.db.notification;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import app.codec.ConfigBuilder;

import notificationdb.DNotificationDao;

public final class DNotificationCursor extends Cursor<DNotification> {

   public final static int HASH_PROPERTY_ID;
   public final static int EXPIRE_MS_PROPERTY_ID;

   public DNotificationCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, DNotificationDao.INSTANCE, boxStore);
   }

   @Override
   public final long a(Object object) {
      DNotification entity = (DNotification) object;
      String hash = entity.getHash();
      // A null hash gets id 0, so that string slot is skipped.
      int __hash = hash != null ? HASH_PROPERTY_ID : 0;
      long id = entity.getId();

      long idMapped = Cursor.collect313311(this.e, id, 3, __hash, hash, 0, null, 0, null, 0, null, EXPIRE_MS_PROPERTY_ID, entity.getExpireMs(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
      // The returned id is set on the entity, so a new entity stops carrying id 0.
      entity.setId(idMapped);

      return idMapped;
   }

   static {
      ConfigBuilder converter = DNotificationDao.converter;
      HASH_PROPERTY_ID = DNotificationDao.hashField.id;
      EXPIRE_MS_PROPERTY_ID = DNotificationDao.expireMsField.id;
   }

}
