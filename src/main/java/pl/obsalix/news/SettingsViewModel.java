/*
 * Exposes a single f0_2 field, created when the model is constructed.
 */
package pl.obsalix.news;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.x0_2;

public final class SettingsViewModel extends x0_2
{
    public final f0_2 liveData = new f0_2();
}
