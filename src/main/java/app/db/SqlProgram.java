package app.db;

/**
 * A compiled statement that a {@link SqlQuery} binds its arguments to.
 */
public interface SqlProgram {
}
