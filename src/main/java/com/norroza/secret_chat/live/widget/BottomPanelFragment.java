/*
 * Builds the live room's bottom bar. onCreateView inflates the layout, looks up every control and
 * wires its listeners, so every other method that touches a view depends on it having run first.
 * Typed comments go out through the input-panel listener, while the share, invite and mic buttons
 * only forward fixed numeric codes to an optional click callback. setOptionViewIsDisplay chooses
 * which invite or mic button is shown from the caller's role, and onBackAction lets the host close
 * the input or gift panel before anything else handles Back.
 */
package com.norroza.secret_chat.live.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 每个fragment需要绑定一片View
 * 不过这个View本身也是Fragment的view的一部分；
 * 重写的onCreateView的作用是：把你新建的,构造出来的整个Fragment的View(即上面所说的作为Fragment区域存在的View)替代父Fragment的受控的View的区域
 */
public class BottomPanelFragment extends Fragment {
    private static final String TAG = "BottomPanelFragment";

    private GiftPanel giftPanel;
    private InputPanel inputPanel;
    /**
     * Kept alongside the copy given to the input panel so the inline comment box sends through the
     * same listener; while it is null, the comment box still clears and hides the keyboard but
     * sends nothing.
     */
    private InputPanel.InputPanelListener listener;
    private ImageView btnInput;
    private ImageView btnGift;
    private ImageView btnHeart;
    private ImageView btnBarrage;
    private ViewGroup buttonPanel;
    private View mLlOptions;
    private int mVideoWidth;
    private int mVideoHeight;
    private LayoutConfigDialog.ConfigParams mConfigParams;
    private LayoutConfigDialog.ConfigChangeListener mConfigChangeListener;
    private OnItemViewClickMixEvent onItemViewClickMixEvent;
    private BanListener banListener;
    EditText edComment;
    LinearLayout layoutShare;
    TextView btnInviteTour;
    TextView tvRoseNum;
    LinearLayout layoutShangmai;
    TextView btnInviteHelp;
    LinearLayout layoutBottom;
    private AtomicReference<RoleType> mRoleType;

    public void setVideoFrameSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }

    public void setBanListener(BanListener banListener) {
        this.banListener = banListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_bottombar, container, false);
        edComment = view.findViewById(R.id.ed_comment);
        layoutShare = view.findViewById(R.id.layout_share);
        btnInviteTour = view.findViewById(R.id.btn_invite_tour);
        tvRoseNum = view.findViewById(R.id.tv_rose_num);
        layoutShangmai = view.findViewById(R.id.layout_shangmai);
        btnInviteHelp = view.findViewById(R.id.btn_invite_help);
        layoutBottom = view.findViewById(R.id.layout_bottom);
        buttonPanel = view.findViewById(R.id.button_panel);
        btnInput = view.findViewById(R.id.btn_input);
        inputPanel = view.findViewById(R.id.input_panel);
        giftPanel = view.findViewById(R.id.gift_panel);
        btnGift = view.findViewById(R.id.btn_gift);
        btnHeart = view.findViewById(R.id.btn_heart);
        btnBarrage = view.findViewById(R.id.btn_barrage);
        mLlOptions = view.findViewById(R.id.ll_options);
        //发表公屏消息监听
        edComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is handled; any other action falls through to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEND) {//软键盘
                    // Whitespace-only text is rejected and the event consumed, but the untrimmed
                    // text is what gets sent, so "  hi " goes out with its spaces.
                    if (TextUtils.isEmpty(edComment.getText().toString().trim())) {
                        ToastUtils.toastText("内容不能为空！");
                        return true;
                    }
                    if (listener != null) {
                        listener.onSendClick(edComment.getText().toString(), 1);
                    }
                    edComment.getText().clear();
                    Util.hideSoftKeyboard(getContext(), edComment);
                }
                // Returning false after a send leaves the action unconsumed, so the system may
                // still apply its default handling.
                return false;
            }
        });
        //分享按钮
        layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of these buttons forwards its own fixed code with position -1 and no data,
                // and does nothing until setOnItemViewClickMixEvent has supplied a callback.
                if (onItemViewClickMixEvent!=null){
                    onItemViewClickMixEvent.clickEvent(10015,-1,null);
                }
            }
        });
        //主持人邀请陪练
        btnInviteTour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickMixEvent!=null){
                    onItemViewClickMixEvent.clickEvent(10026,-1,null);
                }
            }
        });
        //上麦按钮
        layoutShangmai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickMixEvent!=null){
                    onItemViewClickMixEvent.clickEvent(10033,-1,null);
                }
            }
        });
        //嘉宾邀请主播
        btnInviteHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickMixEvent!=null){
                    onItemViewClickMixEvent.clickEvent(10029,-1,null);
                }
            }
        });
        btnInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text and barrage buttons open the same input panel and differ only in the
                // type passed to setType, 1 here and 2 below; nothing opens while logged out.
                if (isLoginAndCanInput()) {
                    inputPanel.setVisibility(View.VISIBLE);
                    inputPanel.setType(1);
                }
            }
        });

        btnBarrage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoginAndCanInput()) {
                    inputPanel.setVisibility(View.VISIBLE);
                    inputPanel.setType(2);
                }
            }
        });

        btnGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gift panel is shown only when logged in; otherwise the tap does nothing.
                if (isLogin()) {
                    giftPanel.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }

    /**
     * Returns whatever UserUtils.isLogin reports.
     */
    public boolean isLogin(){
        if (UserUtils.isLogin()){
            return true;
        }
        return false;
    }

    /**
     * Performs the same check as isLogin, so input is allowed for logged-in users with no further
     * condition.
     */
    public boolean isLoginAndCanInput() {
        if (UserUtils.isLogin()){
            return true;
        }
        return false;
    }

    /**
     * Shows at most one of the three role buttons: HOST gets the tour invite, MALEGUST or
     * FEMALEGUST the help invite, MOTIONTEACHER and HELPER none, and every other role (VIEWER,
     * QUIT) the mic button. The role is read only during this call, so later changes to the shared
     * reference leave the buttons unchanged until it is called again. It must run after
     * onCreateView, because the buttons are null before then.
     */
    public void setOptionViewIsDisplay(AtomicReference<RoleType> roleType) {
        this.mRoleType = roleType;
        if (roleType.get() == RoleType.HOST) {
            btnInviteTour.setVisibility(View.VISIBLE);
            btnInviteHelp.setVisibility(View.GONE);
            layoutShangmai.setVisibility(View.GONE);
        } else if (roleType.get() == RoleType.MALEGUST || roleType.get() == RoleType.FEMALEGUST) {
            btnInviteTour.setVisibility(View.GONE);
            btnInviteHelp.setVisibility(View.VISIBLE);
            layoutShangmai.setVisibility(View.GONE);
        }else if (roleType.get() == RoleType.MOTIONTEACHER|| roleType.get() == RoleType.HELPER) {
            btnInviteTour.setVisibility(View.GONE);
            btnInviteHelp.setVisibility(View.GONE);
            layoutShangmai.setVisibility(View.GONE);
        }else {
            btnInviteTour.setVisibility(View.GONE);
            btnInviteHelp.setVisibility(View.GONE);
            layoutShangmai.setVisibility(View.VISIBLE);
        }


    }
    public void setOptionViewIsDisplay(boolean isLogin){

    }
    /**
     * Returns true when Back was handled here. The input panel gets the first chance; otherwise,
     * if the input or gift panel is open, both are hidden, the button row is shown again and the
     * keyboard is hidden. Returns false when nothing was open, leaving Back to the caller.
     */
    public boolean onBackAction() {
        if (inputPanel.onBackAction()) {
            return true;
        }
        if (inputPanel.getVisibility() == View.VISIBLE || giftPanel.getVisibility() == View.VISIBLE) {
            inputPanel.setVisibility(View.GONE);
            giftPanel.setVisibility(View.GONE);
            buttonPanel.setVisibility(View.VISIBLE);
            Util.hideSoftKeyboard(getActivity(), inputPanel);

            return true;
        }

        return false;
    }

    /**
     * Must run after onCreateView, because inputPanel is only looked up there; the listener goes
     * both to the input panel and to the inline comment box.
     */
    public void setInputPanelListener(InputPanel.InputPanelListener listener) {
        inputPanel.setPanelListener(listener);
        this.listener = listener;
    }

    public LayoutConfigDialog.ConfigChangeListener getConfigChangeListener() {
        return mConfigChangeListener;
    }

    public void setConfigChangeListener(LayoutConfigDialog.ConfigChangeListener changeListener) {
        this.mConfigChangeListener = changeListener;
    }

    /**
     * Implemented by the host to provide addBanWarn; setBanListener stores one instance.
     */
    public interface BanListener{
        void addBanWarn();
    }
}
