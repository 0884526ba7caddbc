/*
 * Buffers gifts to display, grouped by sender nickname in a LinkedHashMap, so senders are served
 * in the order their group was created. add merges a gift into the sender's existing entry that
 * has the same gift resource, or appends it as a new entry. removeTop pops the first gift of the
 * oldest group and drops the group once it is empty. Both methods lock on the instance.
 */
package com.norroza.secret_chat.live.gift;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GiftQueue {

    Map<String, List<GiftSendModel>> queue = new LinkedHashMap<>();

    public List<GiftSendModel> getList(String key) {

        return queue.get(key);
    }

    public synchronized GiftSendModel removeTop() {

        GiftSendModel giftSendModel = null;

        if (queue.size() > 0) {
            List<GiftSendModel> lsInQueue = getTopList();

            if (lsInQueue == null)
                return null;

            if (lsInQueue.size() > 0) {
                giftSendModel = lsInQueue.remove(0);
            }

            if (lsInQueue.size() == 0) {
                // Removing the emptied key lets the next sender become the head: if A holds rose
                // and lily and B is queued after, two calls drain A and the third call serves B.
                queue.remove(giftSendModel.getNickname());
            }
        }

        return giftSendModel;
    }

    /***
     * 获取第一条信息
     */
    private List<GiftSendModel> getTopList() {

        Iterator<String> iter = queue.keySet().iterator();
        while (iter.hasNext()) {
            return queue.get(iter.next());
        }

        return null;
    }

    public void add(GiftSendModel giftSendModel) {

        synchronized (this) {

            List<GiftSendModel> lsInQueue = getList(giftSendModel.getNickname());

            if (lsInQueue != null) {
                boolean addFlag = false;
                for (GiftSendModel o : lsInQueue) {
                    // A matching gift resource folds the new count into the existing entry through
                    // addGifCount instead of queueing a second entry.
                    if (o.getGiftRes() == giftSendModel.getGiftRes()) {
                        o.addGifCount(giftSendModel.getGiftCount());
                        addFlag = true;
                        break;
                    }
                }

                if (!addFlag) {
                    lsInQueue.add(giftSendModel);
                }

            } else {
                List<GiftSendModel> ls = new ArrayList<>();
                ls.add(giftSendModel);
                // A new key goes to the end of the insertion order, so a sender whose group was
                // removed queues again behind the other senders.
                queue.put(giftSendModel.getNickname(), ls);
            }
        }


    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }
}
