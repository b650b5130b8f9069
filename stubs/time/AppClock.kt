// Stand-in for Firebase In-App Messaging's clock under a shrunk name (not served by the registry);
// only app.news.embed2.CallbackAdapter kind 4 names it, which no app code creates.
package time

class AppClock
