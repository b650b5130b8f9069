/*
 * ObjectBox cursor that writes DArea entities: the static block reads each property id from
 * AreaEntityInfo, and a(...) puts the fields under those ids in one native call.
 */
package pl.obsalix.news.backend.db.area;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import app.codec.ConfigBuilder;

import app.db.AreaEntityInfo;

public final class DAreaCursor extends Cursor<DArea> {

   public static final int areaIdPropertyId;
   public static final int groupIdPropertyId;
   public static final int enabledPropertyId;

   public DAreaCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, AreaEntityInfo.INSTANCE, boxStore);
   }

   @Override
   public final long a(Object object) {
      DArea entity = (DArea) object;
      String areaId = entity.getAreaId();
      // Id 0 marks an unused slot, so a null areaId or groupId is left unwritten.
      int __areaId = areaId != null ? areaIdPropertyId : 0;
      String groupId = entity.getGroupId();
      int __groupId = groupId != null ? groupIdPropertyId : 0;
      long id = entity.getId();

      // Flags 3 means one complete call; enabled is stored as the long 1 or 0.
      long idMapped = Cursor.collect313311(this.e, id, 3, __areaId, areaId, __groupId, groupId, 0, null, 0, null, enabledPropertyId, entity.isEnabled() ? 1L : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
      // A new entity's 0 id is replaced by the id the store assigned.
      entity.setId(idMapped);

      return idMapped;
   }

   static {
      ConfigBuilder converter = AreaEntityInfo.converter;
      areaIdPropertyId = AreaEntityInfo.areaIdField.id;
      groupIdPropertyId = AreaEntityInfo.groupIdField.id;
      enabledPropertyId = AreaEntityInfo.enabledField.id;
   }

}
