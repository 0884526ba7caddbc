/*
 * Serves the screen for adding friends to a group. It loads and sorts the friend list, filters it
 * by keyword on a background thread, and sends the join request to HttpApi. joinInGroup() and
 * friendList() both register their subscriptions through addSubscribe and report results through
 * matching success or fail methods on the view. friendList() turns a null list into an empty one
 * before sorting. searchContactList() runs in an AsyncTask and posts its result to mView on the
 * main thread. Search uses only the list passed in by the caller, not any list kept by this
 * presenter.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.chat.contract.GroupAddMemberListContract;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GroupAddMemberListPresenter extends RxPresenter<GroupAddMemberListContract.View> implements GroupAddMemberListContract.Presenter {

    @Inject
    public GroupAddMemberListPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void joinInGroup(Map<String, Object> params) {
        // The params map is sent to userJoinGroup as is. On success, only the server message
        // reaches the view, and on failure only errorMessage does.
        addSubscribe(mHttpApi.userJoinGroup(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {
                if(mView == null) return;
                mView.joinInGroupSuccess(t.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if(mView == null) return;
                mView.joinInGroupFail(errorMessage);
            }
        }));
    }

    @Override
    public void friendList() {
        // No parameters are added: the request is sent with an empty map.
        addSubscribe(mHttpApi.userFriendsList(new HashMap<>()).subscribeWith(new BaseSubscriber<ResultData<ResultDataList<FriendValue>>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList<FriendValue>> t) {
                // A null list from the response becomes an empty list, so sorting and the view
                // always receive a non-null list on this path.
                List<FriendValue> list = t.getData().getList();
                if (null == list) list = new ArrayList<>();
                sortContactList(list);
                mView.friendListSuccess(list);
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                mView.friendListFailed(errorMessage);
            }
        }));
    }

    @Override
    public void searchContactList(String keyWords, List<FriendValue> friendValueList) {
        // Each call creates and starts its own AsyncTask. doInBackground iterates friendValueList
        // in place without making a copy.
        new AsyncTask<Void, Integer, List<FriendValue>>() {

            @Override
            protected void onPostExecute(List<FriendValue> list) {
                super.onPostExecute(list);
                if(mView == null) return;
                mView.searchResult(list);
            }

            @Override
            protected List<FriendValue> doInBackground(Void... voids) {
                List<FriendValue> filterDateList = new ArrayList<>();
                // 1.关键字为空，直接返回原始数据
                if (keyWords.length() == 0) {
                    // An empty keyword returns the caller's list object itself, not a filtered
                    // copy. A null keyword fails here, since length() is called on it.
                    return friendValueList;
                } else {
                    // 2.检测关键字是否包含中文
                    boolean isChinese = false;
                    for (int i = 0; i < keyWords.length(); i++) {
                        // A single Chinese character marks the whole keyword as Chinese. For
                        // example, "B李" is neither lowercased nor matched against pinyin, so its
                        // "B" can never match the lowercased names.
                        if (Pinyin.isChinese(keyWords.charAt(i))) {
                            isChinese = true;
                            break;
                        }
                    }
                    // 3.对于非中文关键字，化为小写，忽略字母大小写
                    String newKeyWords = keyWords;
                    if (!isChinese) {
                        newKeyWords = newKeyWords.toLowerCase();
                    }

                    // 4.搜索
                    for (FriendValue contact : friendValueList) {
                        String name = contact.getShowName();
                        // Friends whose show name is null or empty are skipped and never appear in
                        // the results.
                        if (TextUtils.isEmpty(name)) continue;
                        // For example, the keyword "Li" becomes "li" and matches a friend shown as
                        // "李四" through the pinyin lisi, because the test is a substring check on
                        // the lowercased name.
                        if (!isChinese) {
                            // (1)非中文搜索，将汉字转为拼音进行搜索
                            name = Pinyin.toPinyin(name, "");
                        }
                        // (2)统一大小写 进行搜索
                        String newName = name.toLowerCase();
                        if (newName.contains(newKeyWords)) {
                            filterDateList.add(contact);
                        }
                    }
                }
                return filterDateList;
            }
        }.execute();
    }

    /**
     * 排序
     */
    private void sortContactList(List<FriendValue> list) {
        // The list is sorted in place, so the sorted object is the same one that came from the
        // response.
        if (null == list) return;
        Collections.sort(list, new Comparator<FriendValue>() {
            @Override
            public int compare(FriendValue lhs, FriendValue rhs) {
                // Equal letters compare as 0. "@" goes before every other letter and "#" after
                // every other letter, and the rest follow String order. For example, C, @, A, #
                // sorts to @, A, C, #.
                if (lhs.getSortLetter().equals(rhs.getSortLetter())) {
                    return 0;
                }
                //根据a-z进行排序源数据
                if (lhs.getSortLetter().equals("@") || rhs.getSortLetter().equals("#")) {
                    return -1;
                } else if (lhs.getSortLetter().equals("#") || rhs.getSortLetter().equals("@")) {
                    return 1;
                } else {
                    return lhs.getSortLetter().compareTo(rhs.getSortLetter());
                }
            }
        });
    }
}
