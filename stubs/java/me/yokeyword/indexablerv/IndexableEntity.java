/* Stand-in for the unserved IndexableRecyclerView library (me.yokeyword.indexablerv): only the members the app calls. */
package me.yokeyword.indexablerv;

/**
 * An item of an {@link IndexableAdapter}: it names the text it is indexed (and sorted) by; the
 * layout hands back that text's pinyin.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
