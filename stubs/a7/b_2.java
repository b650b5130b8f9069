package a7;

/** Stand-in for ExoPlayer's unseekable SeekMap as the shrinker renamed it (reached only from DispatchTask kind 19). */
public class b_2 implements y6.q_2 {
    private final long durationUs;

    public b_2(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long h() {
        return durationUs;
    }

    @Override
    public boolean d() {
        return false;
    }
}
