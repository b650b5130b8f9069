/*
 * Empty class whose instance ListItemType keeps in its Companion field.
 */
package pl.obsalix.news.list.type;

public final class ListTypeCompanion {
}
