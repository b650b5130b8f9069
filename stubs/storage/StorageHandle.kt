// Stand-in for a store handle that TaggedHolder kind 13's constructor takes (renamed by the
// shrinker; nothing in the app builds that kind).
package storage

class StorageHandle
