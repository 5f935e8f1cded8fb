package sqlite;

import android.database.sqlite.SQLiteProgram;

import app.db.SqlProgram;

/**
 * A {@link SqlProgram} over the framework's compiled statement.
 */
public class FrameworkProgram implements SqlProgram {
    public final SQLiteProgram delegate;

    public FrameworkProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}
