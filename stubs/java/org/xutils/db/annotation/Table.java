/* Stand-in for the unserved xUtils3 library (org.xutils): only the members the app calls. */
package org.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class stored by {@link org.xutils.DbManager} in the table {@link #name()}. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();

    /** SQL run once right after the table is created (e.g. an index); empty for none. */
    String onCreated() default "";
}
