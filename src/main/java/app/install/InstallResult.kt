/*
 * Outcome NewsService.onInstalled publishes: the service when a repository arrived, and any
 * failure cause.
 */
package app.install

data class InstallResult(val service: NewsService?, val cause: Throwable?)
