/*
 * Syncs the analytics client's conditional user properties for one origin with a new list of
 * property maps. Each map becomes a UserProperty. Stored properties are rebuilt as UserProperty
 * objects so the two lists compare by name and value. The method clears stored entries with no
 * match in the new list, then sets new entries with no match in the stored list through
 * enforceMaxProperties, which first clears entries from the front of a local copy of the client's
 * list so the count stays under a limit. The limit is read from the client once and cached in
 * maxProperties.
 */
package analytics.property;

import com.google.firebase.abt.AbtException;

import connector.AnalyticsClient;
import connector.ConditionalUserPropertyEntity;

import inject.AnalyticsProvider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Updates user properties in Firebase Analytics via the SDK.
 */
public final class UserPropertyUpdater {

  /**
   * get() may return null when the SDK is absent, and every client call casts its result to
   * AnalyticsClient.
   */
  public final AnalyticsProvider analytics;
  public final String origin;
  /**
   * Stays null until enforceMaxProperties first asks the client for the limit; after that the
   * cached value is reused and never refreshed.
   */
  public Integer maxProperties;

  public UserPropertyUpdater(AnalyticsProvider analytics, String origin) {
    this.analytics = analytics;
    this.origin = origin;
    this.maxProperties = null;
  }

  /**
   * Updates Firebase user properties.
   *
   * <p>N.B. This follows an all-or nothing approach so if Analytics is not available, no changes
   * are applied.
   */
  public void updateProperties(ArrayList<Map<String, String>> userProperties) throws AbtException {
    // Checked before any map is parsed, so a missing SDK throws before anything is read or
    // changed.
    ensureAnalyticsAvailable();

    ArrayList<UserProperty> newProperties = new ArrayList<>();

    for (Map<String, String> propertiesMap : userProperties) {
      newProperties.add(UserProperty.fromMap(propertiesMap));
    }

    // An empty input list means "clear everything": for example, passing an empty list clears
    // every stored property for this origin and adds nothing.
    if (newProperties.isEmpty()) {
      // Clears all user properties.
      ensureAnalyticsAvailable();
      for (ConditionalUserPropertyEntity userProperty :
          ((AnalyticsClient) analytics.get()).getConditionalUserProperties(origin)) {
        ((AnalyticsClient) analytics.get()).clearConditionalUserProperty(userProperty.name);
      }
      // Returning here skips the diff, since there is nothing to compare or add.
      return;
    }

    // Removes user properties that aren't in the list of new properties.
    ensureAnalyticsAvailable();
    List<ConditionalUserPropertyEntity> oldAnalyticsProperties =
        ((AnalyticsClient) analytics.get()).getConditionalUserProperties(origin);

    ArrayList<UserProperty> oldProperties = new ArrayList<>();
    for (ConditionalUserPropertyEntity property : oldAnalyticsProperties) {
      String[] keys = UserProperty.KEYS;
      String triggerEventName = property.triggerEventName;
      // A null trigger event name is replaced with an empty string so the rebuilt UserProperty
      // never holds null for it.
      if (triggerEventName == null) {
        triggerEventName = "";
      }
      // The stored value is turned to text with String.valueOf, so containsEquivalent compares it
      // as a string against the parsed map value.
      oldProperties.add(new UserProperty(property.name, String.valueOf(property.value),
          triggerEventName, new Date(property.creationTimestamp), property.triggerTimeout,
          property.timeToLive));
    }

    ArrayList<ConditionalUserPropertyEntity> propertiesToRemove = new ArrayList<>();
    for (UserProperty property : oldProperties) {
      // Matching uses only name and value, so trigger, timestamps, timeout and time-to-live are
      // ignored; e.g. stored {a=1, b=2} and new {a=1, b=3} clear b=2 here and add b=3 below.
      if (!containsEquivalent(newProperties, property)) {
        propertiesToRemove.add(property.toEntity(origin));
      }
    }
    // Clearing is by name only; origin is not passed to the client here.
    for (ConditionalUserPropertyEntity property : propertiesToRemove) {
      ((AnalyticsClient) analytics.get()).clearConditionalUserProperty(property.name);
    }

    // Adds user properties that are in the list of new properties but not in the list of old
    // properties.
    ArrayList<UserProperty> propertiesToAdd = new ArrayList<>();
    for (UserProperty property : newProperties) {
      // Continuing the example, only b=3 is added; a=1 already exists and is left as is.
      if (!containsEquivalent(oldProperties, property)) {
        propertiesToAdd.add(property);
      }
    }
    // New properties are set only inside enforceMaxProperties, which also makes room for them.
    enforceMaxProperties(propertiesToAdd);
  }

  /**
   * Linear scan that returns true on the first entry with an equal name and value; names and
   * values of the list entries must be non-null because equals is called on them.
   */
  public static boolean containsEquivalent(ArrayList<UserProperty> userProperties,
      UserProperty userProperty) {
    String property = userProperty.name;
    String value = userProperty.value;
    for (UserProperty item : userProperties) {
      if (item.name.equals(property) && item.value.equals(value)) {
        return true;
      }
    }
    return false;
  }

  /** Trims old user properties to prevent exceeding the Firebase property limit. */
  public void enforceMaxProperties(ArrayList<UserProperty> userProperties) {
    // Keep local stack of properties so number doesn't exceed max properties mid-update
    ArrayDeque<ConditionalUserPropertyEntity> oldProperties =
        new ArrayDeque<>(((AnalyticsClient) analytics.get()).getConditionalUserProperties(origin));

    // The limit is fetched from the client only on the first call and then cached on the instance.
    if (maxProperties == null) {
      maxProperties = ((AnalyticsClient) analytics.get()).getMaxUserProperties(origin);
    }
    int limit = maxProperties;
    for (UserProperty userProperty : userProperties) {
      // Clears from the front until there is room, then sets and appends; e.g. limit 25 with 25
      // stored and 2 to add: each of the two iterations clears one front entry (24) and adds one
      // (25).
      while (oldProperties.size() >= limit) {
        ConditionalUserPropertyEntity removed = oldProperties.pollFirst();
        ((AnalyticsClient) analytics.get()).clearConditionalUserProperty(removed.name);
      }
      ConditionalUserPropertyEntity conditionalUserProperty = userProperty.toEntity(origin);
      ((AnalyticsClient) analytics.get()).setConditionalUserProperty(conditionalUserProperty);
      // New entries go to the back, so entries from the client's list are cleared before any
      // property added in this call.
      oldProperties.offer(conditionalUserProperty);
    }
  }

  /**
   * Throws AbtException when the provider yields no client; enforceMaxProperties does not call it,
   * so callers check first.
   */
  public void ensureAnalyticsAvailable() throws AbtException {
    if (analytics.get() == null) {
      throw new AbtException("The Analytics SDK is not available. "
          + "Please check that the Analytics SDK is included in your app dependencies.");
    }
  }
}
