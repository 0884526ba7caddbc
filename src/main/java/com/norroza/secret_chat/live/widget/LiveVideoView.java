/*
 * A composite live-video panel that inflates view_video_view into itself, caches its child views,
 * and exposes them through getters so callers can change them directly. Six clickable children
 * each forward a tap to one shared listener as an integer code from 0 to 5, so the listener tells
 * the sources apart only by that code. A tap before setOnLiveInterfaceListener is called is
 * dropped. updateView has an empty body, so callers change visibility and content themselves
 * through the getters.
 */
package com.norroza.secret_chat.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnLiveInterfaceListener;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.widget.CircleImageView;

public class LiveVideoView extends RelativeLayout {
    private RelativeLayout layoutRoot;//根布局
    private TextView roleType;//角色
    private TextView inviteTv;//邀请提示
    private View inviteLayout;//邀请layout
    private TextView optTv;
    private FrameLayout anchorCententView;//画面View

    private View topLayout;//顶部layout
    private View bottomLayout;//底部layout
    private ImageView voiceImg;//麦克风
    private ImageView giftImg;//礼物List
    private ImageView moreGiftImg;

    private View userInfoLayout;//用户的头像 和昵称
    private CircleImageView avatarImg;//用户头像
    private TextView usernameTv;//用户名
    private TextView live_end_layout;
    private TextView add_host_single;
    /**
     * Stays null until setOnLiveInterfaceListener is called, and every click handler checks it
     * first, so with no listener all taps do nothing.
     */
    private OnLiveInterfaceListener listener;
    private TextView tv_userinfo;

    public TextView getTv_userinfo() {
        return tv_userinfo;
    }

    public TextView getAdd_host_single() {
        return add_host_single;
    }

    /**
     * All three constructors call initView, so the child fields are filled whichever constructor
     * the layout inflater or code uses.
     */
    public LiveVideoView(Context context) {
        super(context);
        initView();
    }

    public LiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is attached with this view as its parent, so the findViewById calls below
        // search the inflated children and must come after this line.
        inflate(getContext(), R.layout.view_video_view, this);
        layoutRoot = (RelativeLayout) findViewById(R.id.layout_root);
        roleType = (TextView) findViewById(R.id.tv_role);
        inviteTv = (TextView) findViewById(R.id.tv_invite_tip);
        inviteLayout = findViewById(R.id.layout_invite);
        optTv = (TextView) findViewById(R.id.tv_opt);
        anchorCententView = (FrameLayout) findViewById(R.id.anchor_centent_view);
        topLayout = findViewById(R.id.layout_top);
        bottomLayout = findViewById(R.id.layout_bottom);
        voiceImg = (ImageView) findViewById(R.id.img_voice);
        giftImg = (ImageView) findViewById(R.id.img_gift);
        moreGiftImg = (ImageView) findViewById(R.id.img_more_gift);
        userInfoLayout = findViewById(R.id.layout_user_info);
        avatarImg = (CircleImageView) findViewById(R.id.img_avatar);
        usernameTv = (TextView) findViewById(R.id.tv_username);
        live_end_layout = (TextView) findViewById(R.id.live_end_layout);
        tv_userinfo = (TextView) findViewById(R.id.tv_userinfo);
        add_host_single = (TextView) findViewById(R.id.add_host_single);
        // The codes are: invite layout 0, opt text 1, gift 2, more gift 3, voice 4, add host 5.
        // Each lambda reads the field at click time, so a listener set after construction still
        // gets the taps.
        inviteLayout.setOnClickListener(v -> {
            // The log tag is one higher than the code sent: a tap on the invite layout with a
            // listener set logs "=1==>false" and then calls onClickAfter(0).
            WLog.i("=1==>" + (listener == null));
            if (listener != null) {
                listener.onClickAfter(0);
            }
        });
        optTv.setOnClickListener(v -> {
            WLog.i("=2==>" + (listener == null));
            if (listener != null) {
                listener.onClickAfter(1);
            }
        });
        giftImg.setOnClickListener(v -> {
            WLog.i("=3==>" + (listener == null));
            if (listener != null) {
                listener.onClickAfter(2);
            }
        });
        moreGiftImg.setOnClickListener(v -> {
            WLog.i("=4==>" + (listener == null));
            if (listener != null) {
                listener.onClickAfter(3);
            }
        });
        voiceImg.setOnClickListener(v -> {
            WLog.i("=5==>" + (listener == null));
            if (listener != null) {
                listener.onClickAfter(4);
            }
        });
        // Unlike the other five handlers, this one writes no log line before calling the listener.
        add_host_single.setOnClickListener(v -> {
            if (listener!=null)
            listener.onClickAfter(5);
        });
    }

    /**
     * Replaces any earlier listener, and passing null turns all six click codes into no-ops again.
     */
    public void setOnLiveInterfaceListener(OnLiveInterfaceListener listener) {
        this.listener = listener;
    }

    /**
     * The body is empty, so both roles and videoMuted are ignored and the view does not change.
     */
    public void updateView(@NonNull final RoleType oldRole, final @NonNull RoleType newRole, boolean videoMuted) {
    }


    /**
     * This and the other getters return the single instances found in initView, so a change made
     * through them shows up in this panel right away.
     */
    public RelativeLayout getRootLayout() {
        return layoutRoot;
    }

    public FrameLayout getAnchorCententView() {
        return anchorCententView;
    }

    public TextView getLive_end_layout() {
        return live_end_layout;
    }

    public TextView getOptTvView() {
        return optTv;
    }

    public View getInviteLayout() {
        return inviteLayout;
    }

    public TextView getInviteTv() {
        return inviteTv;
    }

    public View getTopLayout() {
        return topLayout;
    }

    public TextView getRoleType() {
        return roleType;
    }

    public ImageView getGiftImg() {
        return giftImg;
    }

    public ImageView getMoreGiftImg() {
        return moreGiftImg;
    }

    public ImageView getVoiceImg() {
        return voiceImg;
    }

    public View getBottomLayout() {
        return bottomLayout;
    }

    public View getUserInfoLayout() {
        return userInfoLayout;
    }

    public CircleImageView getAvatarImg() {
        return avatarImg;
    }

    public TextView getUsernameTv() {
        return usernameTv;
    }
}
