/*
 * Contract for a statement: it supplies its SQL text and binds its own arguments to a program.
 */
package app.db;

public interface SqlQuery {

    /**
     * 返回SQL语句。
     */
    String sql();

    /**
     * 绑定参数
     */
    void bindArgs(SqlProgram program);
}
