// Stand-ins for Firebase In-App Messaging's clients under shrunk names (not served by the
// registry); only app.news.embed2.CallbackAdapter kind 4 names them, which no app code creates.
package clients

class ImpressionStore

class RateLimiter

class CampaignCache

class MetricsLogger
