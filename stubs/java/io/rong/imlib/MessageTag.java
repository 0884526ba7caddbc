/* Stand-in for the unserved RongCloud IM SDK (io.rong.imlib.MessageTag): only the members the app calls. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a message content type. flag is a bit set: ISPERSISTED (kept in the history and the
 * conversation list) and ISCOUNTED (counted as unread); NONE means delivered only.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;

    String value();

    int flag() default ISPERSISTED | ISCOUNTED;
}
