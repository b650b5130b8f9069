/*
 * Adapts one Callback2 to both outcomes of an install. Kind 0 treats the argument as the loaded
 * MainPageRepository, and any other kind treats it as the failure Throwable. Either way
 * NewsService.onInstalled receives that value with the other slot null, and Unit is returned.
 */
package app.install;

import app.feed.MainPageRepository;

import kotlin.Unit;

import app.functions.Callback2;

public final class InstallCallback implements Callback2 {
    public final NewsService installer;
    public final int kind;

    public InstallCallback(NewsService installer, int i) {
        this.kind = i;
        this.installer = installer;
    }

    @Override
    public final Object invoke(Object p1) {
        if(kind == 0) {
            MainPageRepository mainPageRepository = (MainPageRepository) p1;
            this.installer.onInstalled(mainPageRepository, (Throwable) null);
        } else {
            Throwable throwable = (Throwable) p1;
            this.installer.onInstalled((MainPageRepository) null, throwable);
        }
        Unit first = Unit.INSTANCE;
        return first;
    }
}
