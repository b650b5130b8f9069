// Stand-in for Firebase In-App Messaging's data collection settings under a shrunk name (not served
// by the registry); only app.news.embed2.CallbackAdapter kind 4 names it, which no app code creates.
package settings

class DataCollectionSettings
