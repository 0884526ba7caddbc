/* Stand-in for the unserved xUtils3 library (org.xutils): only the members the app calls. */
package org.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field stored in the column {@link #name()} of its class's table. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();

    /** The primary key of the table. */
    boolean isId() default false;

    /** For an int or long id: the database numbers new rows (the id field is set after saving). */
    boolean autoGen() default true;

    /** Extra column constraint, e.g. "NOT NULL" or "UNIQUE"; empty for none. */
    String property() default "";
}
