package app.install;

import app.enums.EnumEntriesList;

import app.transition.EnumEntries;

/**
 * Ordinals follow declaration order, and $ENTRIES keeps that order too.
 */
public enum InstallState {
    NOT_INITED, NOT_INSTALLED, INSTALLING, INSTALLED;

    private static final EnumEntriesList $ENTRIES = EnumEntries.fromValues(values());
}
