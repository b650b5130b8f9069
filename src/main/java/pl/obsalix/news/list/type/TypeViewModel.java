/*
 * View model whose live data starts as an empty HashMap, so readers get a map rather than null.
 */
package pl.obsalix.news.list.type;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public final class TypeViewModel extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData(new HashMap());
}
