/* Stand-in for the unserved xUtils3 library (org.xutils): only the members the app calls. */
package org.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Builds a WHERE clause of "column op ?" terms joined by AND / OR. Values are kept apart and bound
 * as parameters; column names must be plain identifiers and operators come from a fixed list.
 */
public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    private WhereBuilder() {}

    /** An empty clause (matches every row). */
    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    /** A clause with one term. */
    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().and(columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append("AND", columnName, op, value);
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        return append("OR", columnName, op, value);
    }

    /** The clause, with "?" for each value; empty when there is no term. */
    public String getSql() {
        // Unlike xUtils3, whose WhereBuilder writes each value into the SQL text and has no
        // getArgs, this stub leaves one "?" per value, so this text is only a complete clause
        // together with getArgs.
        return sql.toString();
    }

    /** The values of the "?" in order, as SQLite text parameters. */
    public String[] getArgs() {
        return args.toArray(new String[0]);
    }

    @Override
    public String toString() {
        return getSql();
    }

    private WhereBuilder append(String joiner, String columnName, String op, Object value) {
        String column = quoteColumn(columnName);
        String operator = op == null ? "" : op.trim().toUpperCase(Locale.ROOT);
        StringBuilder term = new StringBuilder(column).append(' ');
        switch (operator) {
            case "=":
            case "==":
            case "IS":
                if (value == null) {
                    term.append("IS NULL");
                } else {
                    term.append("= ?");
                    args.add(toArg(value));
                }
                break;
            case "!=":
            case "<>":
            case "IS NOT":
                if (value == null) {
                    term.append("IS NOT NULL");
                } else {
                    term.append(operator.equals("IS NOT") ? "!=" : operator).append(" ?");
                    args.add(toArg(value));
                }
                break;
            case "<":
            case ">":
            case "<=":
            case ">=":
            case "LIKE":
            case "NOT LIKE":
                term.append(operator).append(" ?");
                args.add(toArg(value));
                break;
            case "IN":
            case "NOT IN": {
                List<Object> values = new ArrayList<>();
                if (value instanceof Iterable) {
                    for (Object v : (Iterable<?>) value) values.add(v);
                } else if (value instanceof Object[]) {
                    Collections.addAll(values, (Object[]) value);
                } else {
                    // A lone value becomes a one-item list here, whereas xUtils3 throws for an IN
                    // value that is neither an array nor an Iterable.
                    values.add(value);
                }
                if (values.isEmpty()) throw new IllegalArgumentException("empty list for " + operator);
                term.append(operator).append(" (");
                for (int i = 0; i < values.size(); i++) {
                    term.append(i == 0 ? "?" : ", ?");
                    args.add(toArg(values.get(i)));
                }
                term.append(')');
                break;
            }
            default:
                // BETWEEN also ends up here, though xUtils3 accepts it.
                throw new IllegalArgumentException("unsupported operator: " + op);
        }
        if (sql.length() > 0) sql.append(' ').append(joiner).append(' ');
        sql.append(term);
        return this;
    }

    /** Double-quotes a column name after checking it is a plain identifier. */
    public static String quoteColumn(String name) {
        if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            throw new IllegalArgumentException("bad column name: " + name);
        }
        return '"' + name + '"';
    }

    /** A value as stored: booleans as 1/0, dates as milliseconds, the rest as their text. */
    public static String toArg(Object value) {
        if (value == null) return null;
        if (value instanceof Boolean) return ((Boolean) value) ? "1" : "0";
        if (value instanceof Date) return String.valueOf(((Date) value).getTime());
        return String.valueOf(value);
    }
}
