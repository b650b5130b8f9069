/*
 * AppConfig has no fields, so every AppConfig equals every other. Its hashCode is built only from
 * constants and is the same for all instances. toString prints fixed values.
 */
package app.update;

import helpers.StringBuilders;

public final class AppConfig {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(40) + StringBuilders.combineHash(15, Integer.hashCode(24040337) * 31, 31);
    }

    @Override
    public final String toString() {
        return "AppConfig(currentVersion=24040337, flexibleUpdateDaysValue=15, immediateUpdateDaysValue=40)";
    }
}
