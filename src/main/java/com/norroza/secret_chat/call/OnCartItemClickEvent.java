package com.norroza.secret_chat.call;

/**
 * 购物车条目点击回调
 */
public interface OnCartItemClickEvent {
        /**
         * The type says which action was clicked; both positions identify the clicked row within a grouped list.
         */
        void onClick(int type, int groupPosition, int childPosition);
}
