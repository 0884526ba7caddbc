/*
 * Loads the user's friend list from HttpApi, sorts it by each friend's sort letter, and filters a
 * caller-supplied list by keyword on a background thread. friendList() replaces a null list with
 * an empty one before sorting, so on success the view never gets a null list. searchContactList()
 * runs the filter in an AsyncTask and delivers the result to mView on the main thread. The two
 * flows share no state, and search works only on the list the caller passes in.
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
import com.norroza.secret_chat.chat.contract.FriendListContract;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FriendListPresenter extends RxPresenter<FriendListContract.View> implements FriendListContract.Presenter {

    @Inject
    public FriendListPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }


    @Override
    public void friendList() {
        // An empty map is sent, so this presenter adds no request parameters.
        addSubscribe(mHttpApi.userFriendsList(new HashMap<>()).subscribeWith(new BaseSubscriber<ResultData<ResultDataList<FriendValue>>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList<FriendValue>> t) {
                List<FriendValue> list = t.getData().getList();
                if(null == list ) list = new ArrayList<>();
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
        // A new AsyncTask is started on every call, and doInBackground reads friendValueList
        // directly without copying it.
        new AsyncTask<Void, Integer, List<FriendValue>>() {

            @Override
            protected void onPostExecute(List<FriendValue> list) {
                super.onPostExecute(list);
                if (mView == null) return;
                mView.searchResult(list);
            }

            @Override
            protected List<FriendValue> doInBackground(Void... voids) {
                List<FriendValue> filterDateList = new ArrayList<>();
                // 1.关键字为空，直接返回原始数据
                if (keyWords.length() == 0) {
                    // The caller's own list object is returned, not a copy. keyWords must be
                    // non-null, because length() is called on it.
                    return friendValueList;
                } else {
                    // 2.检测关键字是否包含中文
                    boolean isChinese = false;
                    for (int i = 0; i < keyWords.length(); i++) {
                        // A single Chinese character anywhere makes the whole keyword count as
                        // Chinese. For example, "A张" stays as typed, is not lowercased and is not
                        // compared against pinyin.
                        if(Pinyin.isChinese(keyWords.charAt(i))) {
                            isChinese = true;
                            break;
                        }
                    }
                    // 3.对于非中文关键字，化为小写，忽略字母大小写
                    String newKeyWords = keyWords;
                    if(!isChinese) {
                        newKeyWords = newKeyWords.toLowerCase();
                    }

                    // 4.搜索
                    for (FriendValue contact : friendValueList) {
                        String name = contact.getShowName();
                        // Friends with a null or empty show name are skipped and can never match.
                        if(TextUtils.isEmpty(name)) continue;
                        // For example, the keyword "Zhang" becomes "zhang" and matches a friend
                        // shown as "张三", whose pinyin is zhangsan. Because the test is a plain
                        // substring check, "ang" would match too.
                        if(!isChinese) {
                            // (1)非中文搜索，将汉字转为拼音进行搜索
                            name = Pinyin.toPinyin(name, "");
                        }
                        // (2)统一大小写 进行搜索
                        String newName = name.toLowerCase();
                        if(newName.contains(newKeyWords)) {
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
        // Sorts in place, so the list handed to friendListSuccess is the same object that came
        // from the response.
        if(null == list ) return;
        Collections.sort(list, (lhs, rhs) -> {
            // "@" sorts before every other letter and "#" after every other letter, and the rest
            // use String order. For example, the letters B, #, A, @ end up as @, A, B, #.
            if(lhs.getSortLetter().equals(rhs.getSortLetter())){
                return 0;
            }
            //根据a-z进行排序源数据
            if(lhs.getSortLetter().equals("@")  || rhs.getSortLetter().equals("#")){
                return -1;
            }else if(lhs.getSortLetter().equals("#") || rhs.getSortLetter().equals("@") ){
                return 1;
            }else{
                return lhs.getSortLetter().compareTo(rhs.getSortLetter());
            }
        });
    }
}
