/* Stand-in for the unserved XDanmuku library (com.orzangleli.xdanmuku): only the members the app calls. */
package com.orzangleli.xdanmuku;

/** Base of one danmu (bullet comment) item; the app's entity extends it with its own fields. */
public class Model {
}
