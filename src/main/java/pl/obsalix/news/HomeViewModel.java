package pl.obsalix.news;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.x0_2;

public final class HomeViewModel extends x0_2
{
    /**
     * The field is final and created with the view model, so observers never see it replaced.
     */
    public final f0_2 liveData = new f0_2();
}
