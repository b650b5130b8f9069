/*
 * Four release channels, each with a fixed id from getId: ITG is 1, RC 2, PROD 3 and BETA 4.
 */
package pl.obsalix.news;

public enum ReleaseChannel
{
    ITG(1),
    RC(2),
    PROD(3),
    BETA(4),
    ;
    private final int id;
    ReleaseChannel(int id)
    {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
