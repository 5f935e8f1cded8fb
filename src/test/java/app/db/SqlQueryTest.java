/*
 * Binds a ValueHolder's arguments, through its SqlQuery role, onto a real in-memory SQLite
 * statement wrapped in FrameworkProgram. Each test then reads the stored storage classes and
 * values back, or checks an error. open gives every test a fresh database and close releases it.
 */
package app.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sqlite.FrameworkProgram;

/** A statement with its arguments bound on a real SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class SqlQueryTest {
    private SQLiteDatabase db;

    @Before
    public void open() {
        // A null path gives an in-memory database that disappears on close, so no rows carry over
        // between tests.
        db = SQLiteDatabase.create(null);
        // The columns declare no type, so SQLite keeps each bound value's own storage class and
        // typeof reports it directly.
        db.execSQL("CREATE TABLE t (n, b, f, d, l, i, s, y, str, yes, no)");
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void bindsEachSupportedTypeAtItsIndex() {
        // Eleven arguments match the eleven placeholders; 1L << 40 lies beyond int range, so any
        // narrowing to int would change the value read back.
        SqlQuery query = new ValueHolder("INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {
                null, new byte[] {1, 2}, 1.5f, 2.25, 1L << 40, 7, (short) 8, (byte) 9, "text", true, false});
        SQLiteStatement statement = db.compileStatement(query.sql());
        query.bindArgs(new FrameworkProgram(statement));
        statement.executeInsert();

        // The expected classes are real for float and double, integer for every integral type and
        // both booleans, and blob and text for bytes and strings.
        assertEquals("null blob real real integer integer integer integer text integer integer", db.compileStatement(
                "SELECT typeof(n)||' '||typeof(b)||' '||typeof(f)||' '||typeof(d)||' '||typeof(l)||' '||typeof(i)"
                        + "||' '||typeof(s)||' '||typeof(y)||' '||typeof(str)||' '||typeof(yes)||' '||typeof(no) FROM t")
                .simpleQueryForString());
        try (Cursor row = db.rawQuery("SELECT * FROM t", null)) {
            assertTrue(row.moveToFirst());
            assertArrayEquals(new byte[] {1, 2}, row.getBlob(1));
            assertEquals(1.5, row.getDouble(2), 0);
            assertEquals(2.25, row.getDouble(3), 0);
            assertEquals(1L << 40, row.getLong(4));
            assertEquals(7, row.getLong(5));
            assertEquals(8, row.getLong(6));
            assertEquals(9, row.getLong(7));
            assertEquals("text", row.getString(8));
            // true must be stored as 1 and false as 0.
            assertEquals(1, row.getLong(9));
            assertEquals(0, row.getLong(10));
        }
    }

    @Test
    public void noArgumentsBindNothing() {
        SQLiteStatement statement = db.compileStatement("SELECT ?");
        // The value bound beforehand must survive, showing that a holder with no arguments neither
        // binds over it nor clears it.
        statement.bindString(1, "kept");
        new ValueHolder("SELECT ?").bindArgs(new FrameworkProgram(statement));
        assertEquals("kept", statement.simpleQueryForString());
    }

    @Test
    public void unsupportedArgumentNamesValueAndIndex() {
        SQLiteStatement statement = db.compileStatement("SELECT ?, ?");
        Object odd = new Object() {
            @Override
            public String toString() {
                return "odd value";
            }
        };
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class,
                () -> new ValueHolder("SELECT ?, ?", new Object[] {"a", odd}).bindArgs(new FrameworkProgram(statement)));
        // Indexes are 1-based: the second argument is reported at index 2, named by its toString
        // text; more text may follow the checked prefix.
        assertTrue(thrown.getMessage(), thrown.getMessage().startsWith("Cannot bind odd value at index 2"));
    }
}
