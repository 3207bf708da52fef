/*
 * Adapts a platform SQLiteProgram to the androidx SupportSQLiteProgram and Closeable interfaces.
 * Each call is forwarded unchanged to the wrapped program, whose bind indexes start at 1.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.io.Closeable;

public class ProgramBinder implements Closeable, SupportSQLiteProgram {
    public final SQLiteProgram mProgram;

    public ProgramBinder(SQLiteProgram program) {
        this.mProgram = program;
    }

    public final void bindBlob(int index, byte[] value) {
        this.mProgram.bindBlob(index, value);
    }

    public final void bindDouble(int index, double value) {
        this.mProgram.bindDouble(index, value);
    }

    public final void bindLong(int index, long value) {
        this.mProgram.bindLong(index, value);
    }

    public final void bindNull(int index) {
        this.mProgram.bindNull(index);
    }

    public final void bindString(int index, String value) {
        this.mProgram.bindString(index, value);
    }

    @Override
    public final void clearBindings() {
        // After clearing, every argument counts as unbound and is treated as NULL.
        this.mProgram.clearBindings();
    }

    @Override
    public final void close() {
        // Releases the same program object that was passed to the constructor.
        this.mProgram.close();
    }
}
