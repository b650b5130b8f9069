package app.identity;

/**
 * A database entity with a numeric id; ObjectBox assigns one on put when it is 0.
 */
public interface Identifiable {
    long getId();

    void setId(long id);
}
