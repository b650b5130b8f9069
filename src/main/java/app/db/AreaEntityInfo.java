/*
 * Describes the DArea entity for the entity layer: its table name, its entity class, a shared
 * ConfigBuilder adapter and an ordered column array. Everything is exposed through the single
 * static INSTANCE. The static block builds the columns only after INSTANCE exists, because each
 * column takes it as owner.
 */
package app.db;

import entity.ColumnInfo;
import entity.EntityDescriptor;

import app.codec.ConfigBuilder;

import columns.ColumnAdapter;

import pl.obsalix.news.backend.db.area.DArea;

public final class AreaEntityInfo implements EntityDescriptor {

    public static final ConfigBuilder converter = new ConfigBuilder(7);
    public static final AreaEntityInfo INSTANCE = new AreaEntityInfo();
    public static final ColumnInfo areaIdField;
    public static final ColumnInfo groupIdField;
    public static final ColumnInfo enabledField;
    public static final ColumnInfo[] allFields;

    @Override
    public final ColumnInfo[] getColumns() {
        return AreaEntityInfo.allFields;
    }

    @Override
    public final Class getEntityClass() {
        return DArea.class;
    }

    @Override
    public final String getTableName() {
        return "DArea";
    }

    @Override
    public final ColumnAdapter getAdapter() {
        return converter;
    }

    static {
        // Built from the owner alone and kept at index 0 of allFields, ahead of areaId, groupId
        // and enabled.
        ColumnInfo firstField = new ColumnInfo(INSTANCE);
        ColumnInfo areaId = new ColumnInfo(INSTANCE, 1, 2, String.class, "areaId", false, "areaId");
        areaIdField = areaId;
        ColumnInfo groupId = new ColumnInfo(INSTANCE, 2, 5, String.class, "groupId", false, "groupId");
        groupIdField = groupId;
        ColumnInfo enabled = new ColumnInfo(INSTANCE, 3, 3, boolean.class, "enabled", false, "enabled");
        enabledField = enabled;
        allFields = new ColumnInfo[]{firstField, areaId, groupId, enabled};
    }
}
