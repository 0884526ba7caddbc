/*
 * Wraps the notice list of one page; each ListBean pairs the notice text with a timestamp in
 * seconds.
 */
package com.norroza.secret_chat.chat.values;

import java.util.List;

/**
 * A page of official notices.
 */
public class OfficialNewsBean {

    private List<ListBean> list;

    /** One official notice; create_time is in seconds. */
    public static class ListBean {

        private String content;
        /**
         * Multiply by 1000 for Java's millisecond time APIs: 1,600,000,000 s becomes
         * 1,600,000,000,000 ms, which fits in the long.
         */
        private long create_time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
