// Stand-in for a library's config entry; reached only from app.callbacks.CallbackDispatcher kind 24.
package config

class ConfigEntry
