// Stand-ins for the scheduler parts that TaggedHolder kind 13's constructor takes (renamed by the
// shrinker; nothing in the app builds that kind).
package work

class WorkRegistry

class WorkResolver
