// Stand-in for a state value the shrinker renamed (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package statevalues

class StateValue
