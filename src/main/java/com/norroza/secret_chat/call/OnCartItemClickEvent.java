package com.norroza.secret_chat.call;

/**
 * 购物车条目点击回调
 */
public interface OnCartItemClickEvent {
        /**
         * Both positions identify the clicked row within a grouped list.
         */
        void onClick(int groupPosition, int childPosition, int shouldChangeAllState);
}
