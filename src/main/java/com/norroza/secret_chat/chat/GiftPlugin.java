/*
 * Adds a gift button to the chat extension panel and runs the whole gift flow through a chain of
 * dialogs and HTTP calls. onClick stores the extension, opens the gift sheet and loads gift list
 * mold 1. A confirm click stores the chosen gift and opens either a prompt to set a pay password
 * or a password dialog. A submitted password is checked on the server; on success the gift is sent
 * to the conversation target, a text notice goes into the private chat and the sheet closes.
 * onClick must run first, because every later step reads the extension, the sheet and the chosen
 * gift it leads to.
 */
package com.norroza.secret_chat.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.CommonDialog;
import com.norroza.secret_chat.widget.PayPswDialog;
import com.norroza.secret_chat.widget.UISheetDialog;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftPlugin implements IPluginModule, PayPswDialog.PayPswDialogDelegate, CommonDialog.CommonDialogDelegate {

    /**
     * Overwritten by obtainDrawable, obtainTitle and onClick. The dialogs and startActivity calls
     * use whichever context was set last.
     */
    private Context mContext;
    private RongExtension rongExtension;
    /**
     * Replaced, not appended to, by each successful getGiftList response; a confirm click's
     * position indexes this list.
     */
    private List<GiftValues> giftValuesList = new ArrayList<>();
    /**
     * The gift picked at the last confirm click. It supplies the rose count shown in the password
     * dialog, gift_id for the request and the count in the chat notice.
     */
    private GiftValues giftValues;
    private UISheetDialog showGiveGiftDialog;
    private CommonDialog commonDialog;
    private PayPswDialog payPswDialog;
    /**
     * Replaced with a fresh map before every request, so keys such as mold never carry over into
     * the security or gift request.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    public Drawable obtainDrawable(Context context) {
        mContext = context;
        return mContext.getResources().getDrawable(R.drawable.icon_chat_gift);
    }

    @Override
    public String obtainTitle(Context context) {
        mContext = context;
        return "送礼物";
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {

        mContext = fragment.getContext();
        this.rongExtension = rongExtension;

        showGiveGiftDialog = new UISheetDialog(fragment.getContext(), 2, 10025);
        showGiveGiftDialog.builder();
        showGiveGiftDialog.show();
        showGiveGiftDialog.hidCancel();
        showGiveGiftDialog.hidTitle();
        showGiveGiftDialog.setCancelable(true);
        showGiveGiftDialog.setCanceledOnTouchOutside(true);

        showGiveGiftDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int id, int position, Object object) {
                switch (id) {
                    case POPConfig.CHAT_GIVE_GIFT_CONFIRM: {         // 确认送礼
                        // position indexes giftValuesList, which holds the list from the last
                        // successful getGiftList call. It stays empty until that call returns.
                        giftValues = giftValuesList.get(position);
                        userGiveGiftQuick();
                    }
                    break;
                    // 40023 is a literal, not a POPConfig constant. The position it carries is
                    // passed straight through as the mold, so switching tabs reloads the list for
                    // that mold.
                    case 40023:                                      // 普通/VIP礼物
                        getGiftList(position);
                        break;
                }
            }
        });
        // Requests mold 1 as the initial list; the sheet shows gifts only once this response
        // arrives.
        getGiftList(1);                  // 初始化
    }

    /**
     * 获取礼物类型
     */
    @SuppressLint("CheckResult")
    private void getGiftList(int mold) {            // 获取礼物类型
        params = new HashMap<>();
        params.put("mold", mold);
        // A successful response replaces giftValuesList and pushes it into the sheet. On failure
        // the previous list stays in place and only a toast is shown.
        BaseApplication.getInstance().getAppComponent().getHttpApi().getGiftList(params).subscribeWith(new BaseSubscriber<ResultData<ResultDataList<GiftValues>>>() {
            @Override
            public void onSuccess(ResultData<ResultDataList<GiftValues>> data) {
                giftValuesList = data.getData().getList();
                showGiveGiftDialog.setGiftListData(giftValuesList);
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                ToastUtils.toastText(errorMessage);
            }
        });
    }

    /**
     * 送礼物
     */
    private void userGiveGiftQuick() {
        // A getIsSecurity() of 0 shows CommonDialog, whose right button reaches goToRightBtn. Any
        // other value shows PayPswDialog with the chosen gift's rose count; its submit comes back
        // through goToSubumitData.
        if (UserUtils.getIsSecurity() == 0) {
            commonDialog = new CommonDialog(mContext, 1);
            commonDialog.setCommonDialogDelegate(this);
            commonDialog.show();
        } else {
            payPswDialog = new PayPswDialog(mContext, 1, String.valueOf(giftValues.getRose()));
            payPswDialog.setPayPswDialogDelegate(this);
            payPswDialog.show();
        }
    }

    @Override
    public void goToRightBtn() {
        if (commonDialog != null) commonDialog.dismiss();
        mContext.startActivity(new Intent(mContext, UserChangePayPswActivity.class));
    }

    @Override
    public void goToResetPsw() {
        mContext.startActivity(new Intent(mContext, UserChangePayPswActivity.class));
    }

    @Override
    public void goToSubumitData(String password) {
        // The password dialog closes before the server check. After a rejected password, the user
        // must confirm the gift again to see the dialog once more.
        if (payPswDialog != null) payPswDialog.dismiss();
        checkUserPayPsw(password);
    }

    /**
     * 检测密码是否正确
     * @param security 密码
     */
    @SuppressLint("CheckResult")
    private void checkUserPayPsw(String security) {
        params = new HashMap<>();
        params.put("security", security);
        // Only a successful check continues to userGiveGift; the password is used nowhere else in
        // this class.
        BaseApplication.getInstance().getAppComponent().getHttpApi().checkUserPayPsw(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                userGiveGift();
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                ToastUtils.toastText(errorMessage);
            }
        });
    }

    /**
     * 赠送礼物
     */
    @SuppressLint("CheckResult")
    private void userGiveGift() {
        params = new HashMap<>();
        // The conversation target id from the extension stored in onClick serves as both the gift
        // recipient and the target of the chat notice.
        params.put("accept_id", rongExtension.getTargetId());
        params.put("gift_id", giftValues.getId());

        // Built before the request. For a gift whose getRose() is 10, the text is the nickname
        // followed by 赠送了10支玫瑰.
        final TextMessage textMessage = TextMessage.obtain(UserUtils.getUserNickName() + "赠送了" + giftValues.getRose() + "支玫瑰");
        BaseApplication.getInstance().getAppComponent().getHttpApi().userGiveGift(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                // The notice is sent only after the server accepts the gift. The two 礼物 strings
                // fill the push content and push data arguments, and the send callbacks take no
                // action.
                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, rongExtension.getTargetId(), textMessage, "礼物", "礼物", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
                // The sheet stays open through every failure and closes only here, after a
                // successful gift.
                showGiveGiftDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                ToastUtils.toastText(errorMessage);
            }
        });
    }

    /**
     * No request codes are used; every screen in this class is opened with plain startActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
