package com.norroza.secret_chat.home.listener;

/**
 * Reports drag start/stop and whether the item is over the delete area.
 */
public interface DragListener {

    /**
     * 开启拖拽
     * @param isStart
     */
    void dragState(boolean isStart);

    /**
     * 拖到可删除位置，提示删除
     * @param isDelete
     */
    void deleteState(boolean isDelete);
}
