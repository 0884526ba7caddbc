/*
 * Fills the promotion card from the values UserUtils returns for the current user. Every view is
 * set once in initialize, and nothing refreshes later.
 */
package com.norroza.secret_chat.mine.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.CircleImageView;

/**
 * 推广码: the signed-in user's card with avatar, nick name, level, invite code (the user id) and
 * the QR code image stored at login. Started without extras from MineFragment and
 * UserTeamCenterActivity; it makes no requests.
 */
public class UserSpreadCodeActivity extends BaseActivity {

    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.img_red_woman_avatar)
    CircleImageView imgRedWomanAvatar;
    @BindView(R.id.tv_red_woman_online)
    TextView tvRedWomanOnline;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_user_invite_code)
    TextView tvUserInviteCode;
    @BindView(R.id.img_two_code)
    ImageView imgTwoCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_spread_code;
    }

    @Override
    protected void initialize() {
        setTitleText("推广码");

        // Glide loads the avatar as a bitmap into the round view, and the default avatar icon
        // shows both while loading and when the load fails.
        Glide.with(mContext).asBitmap().load(UserUtils.getUserAvatar())
                .placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar)
                .into(imgRedWomanAvatar);
        // The user looking at the card is the one signed in, so the badge reads online.
        tvRedWomanOnline.setText("在线");
        tvUserNickName.setText(UserUtils.getUserNickName());
        // An empty or null level sets an empty text, so the view never shows a leftover value from
        // the layout.
        if (!TextUtils.isEmpty(UserUtils.getUserLevel())) {
            tvUserLevel.setText(UserUtils.getUserLevel());
        } else {
            tvUserLevel.setText("");
        }
        // The invite code shown is the user id itself, prefixed with its label.
        tvUserInviteCode.setText("邀请码：" + UserUtils.getUserId());
        // With no stored QR code address, nothing is loaded and the image view keeps what the
        // layout gives it.
        if (!TextUtils.isEmpty(UserUtils.getUserQrcode())) {
            Glide.with(mContext).load(UserUtils.getUserQrcode()).into(imgTwoCode);
        }
    }
}
