// Stand-in for a library's entry owner; reached only from app.callbacks.CallbackDispatcher kind 24.
package entries

interface EntryOwner
