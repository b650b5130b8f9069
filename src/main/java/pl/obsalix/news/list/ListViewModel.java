/*
 * View model holding one untyped live data field that starts empty.
 */
package pl.obsalix.news.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ListViewModel extends ViewModel {
    public final MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
}
