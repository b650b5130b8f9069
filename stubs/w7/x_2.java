package w7;

/** Stand-in for ExoPlayer's media period id as the shrinker renamed it (reached only from DispatchTask kinds 3 and 7). */
public class x_2 {
}
