/*
 * Empty class whose instance HomeAreaType stores in its Companion field.
 */
package pl.obsalix.news.list.type.home;

public final class HomeAreaTypeCompanion {
}
