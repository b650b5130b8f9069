/*
 * Four install stages; $ENTRIES holds the constants in declaration order, from NOT_INITED to
 * INSTALLED.
 */
package app.install;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum InstallState {
    NOT_INITED, NOT_INSTALLED, INSTALLING, INSTALLED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
