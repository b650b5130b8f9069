package app.location

/**
 * Marks a callback that receives the location updates LocationTracker requests.
 */
interface LocationUpdateListener
