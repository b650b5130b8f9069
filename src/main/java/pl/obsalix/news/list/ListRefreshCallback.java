/*
 * Callback interface with one no-argument method, onRefresh, returning nothing.
 */
package pl.obsalix.news.list;

public interface ListRefreshCallback {
    void onRefresh();
}
