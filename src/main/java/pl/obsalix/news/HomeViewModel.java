/*
 * ViewModel exposing one raw-typed MutableLiveData that callers read and write directly.
 */
package pl.obsalix.news;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel
{
    public final MutableLiveData liveData = new MutableLiveData();
}
