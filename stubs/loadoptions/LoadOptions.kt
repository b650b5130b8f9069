// Stand-in for Glide's Options as the shrinker renamed it (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package loadoptions

class LoadOptions
