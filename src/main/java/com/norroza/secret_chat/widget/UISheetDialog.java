/*
 * Builds one Android Dialog shell and swaps in one of many content layouts, chosen by a numeric
 * dialog type, for team, live-room, profile-editing, share and gift screens. A caller constructs
 * it, calls builder() to inflate the shell and create the Dialog, may adjust the title, the cancel
 * text and the cancel rules, sets a listener, then calls show(). show() inflates the content for
 * dialogType, wires its clicks and puts it into the shell's content container. The share,
 * profession, address and send-dynamics methods can instead be called directly, and they show the
 * dialog themselves. User actions go out as POPConfig integer flags through OnAlertEventListener
 * or OnItemViewClickMixEvent, often with a position and a payload. The set* methods feed
 * late-arriving data into adapters that a content method created, and dismiss() drops the Dialog,
 * so builder() must run again before anything is shown.
 */
package com.norroza.secret_chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnAlertEventListener;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.adapter.SingleTeamDetailsAdapter;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.index.adapter.SelectAgeRangeAdapter;
import com.norroza.secret_chat.index.values.AgeRangeValues;
import com.norroza.secret_chat.live.activity.PushInviteInRoomActivity;
import com.norroza.secret_chat.live.activity.UserOpenLiveActivity;
import com.norroza.secret_chat.live.adapter.GiftAdapter;
import com.norroza.secret_chat.live.adapter.LiveInRoomMembersAdapter;
import com.norroza.secret_chat.live.adapter.LiveInviteSingleTeamMembersAdapter;
import com.norroza.secret_chat.live.adapter.LiveRoomFriendsAdapter;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.mine.activity.UserCustomerOnlineActivity;
import com.norroza.secret_chat.mine.activity.UserRedWomanServiceListActivity;
import com.norroza.secret_chat.mine.adapter.KefuAdapter;
import com.norroza.secret_chat.mine.personal.adapter.CityAdapter;
import com.norroza.secret_chat.mine.personal.adapter.SelectAddressAdapter;
import com.norroza.secret_chat.mine.personal.adapter.SelectProfessionalAdapter;
import com.norroza.secret_chat.mine.values.ProfessionalRangeValues;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.values.AddressValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.utils.database.city.CityCache;
import com.norroza.secret_chat.utils.database.city.CityDB;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all state for one dialog instance. Adapters, selections and bound views are fields shared
 * across content types, so showing a second content on the same instance replaces what the first
 * one left in those fields.
 */
public class UISheetDialog {
    /**
     * Used for inflating, for resources and for casts to specific activities. Several contents
     * require it to be one particular Activity subclass, and the cast throws ClassCastException
     * for any other context.
     */
    private Context context;
    /**
     * Created by builder() and set to null by dismiss(). Every method that touches it, including
     * show(), setCancelable and the direct show* methods, needs builder() to have run since the
     * last dismiss().
     */
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_cancel;
    /**
     * Container in the shell layout that receives the per-type content. Every content swap clears
     * it first, so it holds only one content view at a time.
     */
    private LinearLayout lLayout_content;
    private boolean showTitle = false;
    /**
     * Passed unchanged to SingleTeamDetailsAdapter by both single-team contents. It stays 1 unless
     * the constructor that takes singlesGroupType sets it.
     */
    private int singlesGroupType = 1;
    /**
     * These three lists start empty and are handed to adapters when the adapters are built. Later
     * data arrives through the set* methods, not through these fields.
     */
    private List<SingleTeamMemberValues> singleTeamMemberList = new ArrayList<>();
    private List<LiveRoomMemberValues> liveInRoomMembersList = new ArrayList<>();
    private List<FriendValue> friendsList = new ArrayList<>();
    /**
     * Initial, empty data for the two columns of the age picker. setAgeRange1 and setAgeRange2
     * supply the real ranges once the adapters exist.
     */
    private List<AgeRangeValues> list1 = new ArrayList<>();
    private List<AgeRangeValues> list2 = new ArrayList<>();
    /**
     * Initial, empty gift data for both gift contents. setGiftListData replaces it in the adapter.
     */
    private List<GiftValues> giftList = new ArrayList<>();
    /**
     * 1 after the common tab is tapped and 2 after the VIP tab in the live gift content. It is
     * stamped on the chosen gift only at send time.
     */
    private int giftType = 1;
    /**
     * Toggled by the tick row in the quick-gift tips content. It is kept for the life of this
     * instance, so it survives later shows, and callers read it through isCheck().
     */
    private boolean isCheck = false;

    private SelectAgeRangeAdapter adapter1;
    private SelectAgeRangeAdapter adapter2;
    /**
     * Last age item tapped on either side. It is overwritten by whichever column was tapped most
     * recently.
     */
    private AgeRangeValues ageRangeValues;
    private AddressValues addressValues;
    /**
     * Both stay null until their column is tapped, and StringBuffer.append then writes them as the
     * text null.
     */
    private String age1, age2;
    /**
     * Shared by showAddress and showSelecetAddress. Values left by one picker are still present
     * when the other opens on the same instance.
     */
    private String address1, address2;

    private SelectProfessionalAdapter professionalAdapter1;
    private SelectProfessionalAdapter professionalAdapter2;
    private ProfessionalRangeValues professionalRangeValues;
    private String profession1, profession2;

    /**
     * The next three adapters are created by the live-invite contents. Their setters check for
     * null, so calls made before the matching content exists do nothing.
     */
    private LiveRoomFriendsAdapter liveRoomFriendsAdapter;
    private LiveInviteSingleTeamMembersAdapter liveInviteSingleTeamMembersAdapter;
    private LiveInRoomMembersAdapter liveInRoomMembersAdapter;

    /**
     * These profile views are bound only by showLiveRoomMemberManage and stay null until it runs.
     * setUserInfoData writes into them.
     */
    private TextView tvUserNickName;
    private TextView tvUserSingleCertification;
    private TextView tvUserAge;
    private TextView tvUserAddress;
    private TextView tvUserSign;
    private CircleImageView imgUserAvatar;
    private ImageView imgClose;

    /**
     * Used by the share, push-invite and send-dynamics contents. It is read when a click happens,
     * so it must be set before the user taps.
     */
    private OnAlertEventListener onAlertEventListener;
    /**
     * Receives most events as a flag, a position and a payload. It is read when a click happens,
     * and a tap while it is null throws NullPointerException.
     */
    private OnItemViewClickMixEvent onItemViewClickMixEvent;


    private GiftAdapter giftAdapter;
    private GiftValues giftValues;
    /**
     * nickName and bitmap are set only by the five-argument constructor and are shown only by the
     * live gift content. With any other constructor both stay null.
     */
    private String nickName;
    private Bitmap bitmap;


    /**
     * Holds the content most recently inflated by setSheetItems. Each show() replaces it.
     */
    private View view;

    private int type;  //  1,居中弹出。其他，底部弹出
    /**
     * Selects the content in setSheetItems. It stays 0 with the shorter constructors, and 0
     * matches no case, so only the shell appears.
     */
    private int dialogType;


    /**
     * Read by builder() to set the shell's minimum width to the display width.
     */
    private Display display;

    /**
     * Each constructor only stores its arguments and looks up the default display. Nothing is
     * inflated until builder(). This one leaves type at 0, so the dialog sits at the bottom.
     */
    public UISheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * With dialogType left at 0, show() adds no content. This form suits callers that build
     * content themselves through the direct show* methods.
     */
    public UISheetDialog(Context context, int type) {
        this.context = context;
        this.type = type;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public UISheetDialog(Context context, int type, int dialogType) {
        this.context = context;
        this.type = type;
        this.dialogType = dialogType;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * Same as the three-argument form, plus singlesGroupType for the single-team contents 10013
     * and 10024.
     */
    public UISheetDialog(Context context, int type, int dialogType, int singlesGroupType) {
        this.context = context;
        this.type = type;
        this.singlesGroupType = singlesGroupType;
        this.dialogType = dialogType;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * The only constructor that stores bitmap and nickName, which the live gift content 10021
     * shows as the receiver's avatar and name.
     */
    public UISheetDialog(Context context, int type, int dialogType, Bitmap bitmap, String nickName) {
        this.context = context;
        this.type = type;
        this.dialogType = dialogType;
        this.bitmap = bitmap;
        this.nickName = nickName;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * Inflates the shell, wires the cancel text and creates a fresh Dialog on each call. It must
     * run before setTitle, hidTitle, hidCancel, setCancelable, setCanceledOnTouchOutside and show,
     * since those read the fields it sets. It returns this so the calls can be chained.
     */
    public UISheetDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.ui_view_actionsheet, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);

        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        // Calls dialog.dismiss() directly rather than this.dismiss(). No event reaches either
        // listener, and the dialog field keeps its reference, so show() can show the same Dialog
        // again.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle2);
        // The content goes in before the window attributes are changed. The attributes below
        // affect only the window's position and size, not the shell's views.
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Any type other than 1, including the default 0, anchors the window at bottom-left and
        // sets its width to the screen width. For example, on a 1080-px-wide screen the window is
        // 1080 px wide and spans the bottom edge.
        if (type != 1) {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            lp.width = Util.getScreenWidth(context);
        } else {
            dialogWindow.setGravity(Gravity.CENTER);
            lp.x = 0; // 新位置X坐标
            lp.y = 0; // 新位置Y坐标
        }
        // Writes the changed gravity-related layout values back to the window. Without this call,
        // the width and offsets set above would not take effect.
        dialogWindow.setAttributes(lp);


        return this;
    }

    /**
     * Makes the title visible and sets its text. hidTitle uses GONE instead, so a hidden title
     * takes no space.
     */
    public UISheetDialog setTitle(String title) {
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    public UISheetDialog hidTitle() {
        showTitle = false;
        txt_title.setVisibility(View.GONE);
        return this;
    }

    /**
     * Hides the cancel text with GONE. The cancel text has no way to be shown again apart from a
     * new builder() call, which inflates a fresh shell.
     */
    public UISheetDialog hidCancel() {
        txt_cancel.setVisibility(View.GONE);
        return this;
    }

    /**
     * Forwards to the current Dialog, so it must follow builder(). A later builder() creates a new
     * Dialog that does not carry this setting over.
     */
    public UISheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Like setCancelable, this applies only to the Dialog that builder() most recently created.
     */
    public UISheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    /**
     * Every case follows the same order: inflate with no parent, let the show* method find and
     * wire its child views, then clear the container and attach. A code with no case, such as the
     * default 0, leaves the container holding whatever it held before.
     */
    private void setSheetItems() {
        switch (dialogType) {
            case 10013:
                // The view field ends up holding the latest content, replacing the earlier one.
                view = LayoutInflater.from(context).inflate(R.layout.ui_dialog_single_team_details, null, false);
                showSingleTeamDetails(view);
                // Clearing before adding keeps exactly one content child, even when show() runs
                // twice on the same instance.
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10015:
                // showShare has already attached this view and shown the dialog. The
                // removeAllViews below detaches it first; otherwise addView would throw
                // IllegalStateException because the view already has a parent.
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_share, null, false);
                showShare(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10016:
                // The age picker (10016) and showSelecetProfessional share this two-column layout
                // and its sizing.
                view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom, null, false);
                showSelecetAgeRange(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;

            case 10012:
                // Uses the same layout as showSelecetAddress, but showAddress fills it from CityDB
                // instead of from lists passed in by the caller.
                view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom_address, null, false);
                showAddress(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10017:
                // 10017 needs a UserOpenLiveActivity context, because showLiveInvite reads its
                // title from that activity.
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_live_invite, null, false);
                showLiveInvite(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);

                break;

            case 10018:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_live_room_manage, null, false);
                showLiveRoomManage(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);

                break;

            case 10019:
                // After this content exists, setUserInfoData can fill the profile views.
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_live_room_member_manage, null, false);
                showLiveRoomMemberManage(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);

                break;
            case 10020:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_anonymous_evaluation, null, false);
                showAnonymousEvaluation(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);

                break;
            case 10022:
                // 10022 is the quick-gift confirmation; 10021 and 10025 are the two full gift
                // grids.
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_giving_gift_tips, null, false);
                showGiveGiftTips(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10021:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_giving_gift, null, false);
                showGiveGift(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;

            case 10025:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_chat_giving_gift, null, false);
                showChatGiveGift(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10023:
                // 10023 needs a UserOpenLiveActivity context, because it reads the service values
                // from that activity.
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_red_woman_service_info, null, false);
                showRedWomanServiceInfo(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);

                break;
            case 10024:
                view = LayoutInflater.from(context).inflate(R.layout.ui_dialog_user_join_single_team, null, false);
                showUserJoinSingleTeam(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10030:
                // 10030 needs a UserRedWomanServiceListActivity context, because its title comes
                // from that activity.
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_live_invite_single, null, false);
                showLiveInviteSingle(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);

                break;

            case 10029:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_live_invite_help, null, false);
                showLiveInviteHelp(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;

            case 10031:
                // Uses the same layout as showSendDynamics. This version dismisses after each
                // choice.
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_index_send_dynamics, null, false);
                showSendDynamicsDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);

                break;
            case 10032:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_push_live_invite, null, false);
                showPushLiveInvite(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);

                break;

            case 10034:
                // 10034 needs a UserCustomerOnlineActivity context, because the list data comes
                // from that activity.
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_kefu, null, false);
                showKefu(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);

                break;

            // Unknown codes add nothing, and show() still displays the shell.
            default:
                break;
        }
    }

    /**
     * The context must be a UserCustomerOnlineActivity, or the cast throws. The list comes from
     * that activity. A tap forwards the position under KEFU_TEL with no payload and leaves the dialog
     * open.
     */
    public void showKefu(View view) {
        RecyclerView rvKefu = (RecyclerView) view.findViewById(R.id.rv_kefu);
        // The adapter gets the activity's list once, at build time. Changes to that list after
        // this call reach the screen only if the adapter itself reflects them.
        KefuAdapter kefuAdapter = new KefuAdapter(context, ((UserCustomerOnlineActivity) context).getKefuDataList());
        rvKefu.setLayoutManager(new LinearLayoutManager(context));
        rvKefu.setAdapter(kefuAdapter);

        kefuAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                onItemViewClickMixEvent.clickEvent(POPConfig.KEFU_TEL, position, null);
            }
        });

    }


    /**
     * The context must be a PushInviteInRoomActivity. Refuse sends UI_SHEET_PUSH_LIVE_INVITE_REFUSE
     * and accept sends UI_SHEET_PUSH_LIVE_INVITE_ACCEPT.
     * Neither closes the dialog, so the listener decides.
     */
    public void showPushLiveInvite(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        TextView tvPushTitle = (TextView) view.findViewById(R.id.tv_push_title);
        TextView tvPushContent = (TextView) view.findViewById(R.id.tv_push_content);
        TextView btnRefuse = (TextView) view.findViewById(R.id.btn_refuse);
        TextView btnAccept = (TextView) view.findViewById(R.id.btn_accept);

        // Example: on a 1080-px screen where 60 dp is 180 px, the card is 900 px wide. Its height
        // stays as the layout defines it.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);

        // getPushContent() is called twice, once to test it and once to display it. An empty or
        // null value falls back to a fixed invitation text.
        if (!TextUtils.isEmpty(((PushInviteInRoomActivity) context).getPushContent())) {
            tvPushContent.setText(((PushInviteInRoomActivity) context).getPushContent());
        } else {
            tvPushContent.setText("红娘邀请您参加视频直播相亲");
        }
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_PUSH_LIVE_INVITE_REFUSE);
            }
        });
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_PUSH_LIVE_INVITE_ACCEPT);
            }
        });

    }


    /**
     * Content for 10031. Each choice reports to onAlertEventListener and then closes through
     * dismiss(), which also drops the Dialog reference. showSendDynamics, by contrast, reports
     * without closing.
     */
    public void showSendDynamicsDialog(View view) {
        LinearLayout layoutOpenLive = (LinearLayout) view.findViewById(R.id.layout_open_live);
        LinearLayout layoutSendDynamics = (LinearLayout) view.findViewById(R.id.layout_send_dynamics);
        ImageView imgCloseView = (ImageView) view.findViewById(R.id.img_close);
        layoutOpenLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event goes out before dismiss(), so the listener runs while the dialog is
                // still visible.
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_OPEN_LIVE);
                dismiss();
            }
        });
        layoutSendDynamics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SEND_DYNAMICS);
                dismiss();
            }
        });

        imgCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    /**
     * adapter1 exists only after show() has built the 10016 content. Calling this earlier throws
     * NullPointerException, unlike the null-guarded member setters.
     */
    public void setAgeRange1(List<AgeRangeValues> list1) {
        adapter1.setAgeRange(list1);
    }

    /**
     * Has the same precondition as setAgeRange1, for the right column.
     */
    public void setAgeRange2(List<AgeRangeValues> list2) {
        adapter2.setAgeRange(list2);
    }


    public void showSelecetAgeRange(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView rvLeft = (RecyclerView) view.findViewById(R.id.rv_left);
        RecyclerView rvRight = (RecyclerView) view.findViewById(R.id.rv_right);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
        // Width is the screen minus 60 dp, and height scales width by 400/315. On a 1080-px screen
        // with 180 px for 60 dp, width is 900 and height is 900*400/315 = 1142 after integer
        // division.
        linearParams.height = ((Util.getScreenWidth(context) - Util.dip2px(context, 60)) * 400) / 315;
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);
        tvTitle.setText("修改年龄");

        // Both adapters start with the empty field lists. The real ranges arrive later through
        // setAgeRange1 and setAgeRange2.
        adapter1 = new SelectAgeRangeAdapter(context, list1);
        rvLeft.setLayoutManager(new LinearLayoutManager(context));
        rvLeft.setAdapter(adapter1);

        adapter2 = new SelectAgeRangeAdapter(context, list2);
        rvRight.setLayoutManager(new LinearLayoutManager(context));
        rvRight.setAdapter(adapter2);

        adapter1.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // Looks up the tapped position in the field list1. A null element leaves age1
                // unchanged.
                ageRangeValues = list1.get(position);
                if (ageRangeValues != null) {
                    age1 = ageRangeValues.getAge();
                }

            }
        });

        adapter2.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // Same as the left column, but it sets age2 from the field list2.
                ageRangeValues = list2.get(position);
                if (ageRangeValues != null) {
                    age2 = ageRangeValues.getAge();
                }

            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A side that was never tapped appends the text null. For example, if only the
                // left side was tapped and getAge() returned 25, the payload is 25-null.
                StringBuffer stringBuffer = new StringBuffer().append(age1).append("-").append(age2);
                // USER_SELECT_AGE with position 0. showSelecetProfessional sends
                // USER_SELECT_PROFESSION, which has the same value, so the payload text is what tells
                // them apart.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_AGE,0, stringBuffer.toString());
                dismiss();
            }
        });

    }

    //开启直播或发布动态
    public void showSendDynamics() {
        // Built directly, not through dialogType. It needs builder() first because it writes into
        // lLayout_content and shows the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_view_index_send_dynamics, null, false);
        view.findViewById(R.id.layout_open_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the 10031 content, both choices leave the dialog open. Only the close
                // icon dismisses.
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_OPEN_LIVE);
            }
        });
        view.findViewById(R.id.layout_send_dynamics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SEND_DYNAMICS);
            }
        });
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        dialog.show();
    }

    /**
     * Also used by setSheetItems for 10015. Here it also swaps the content and shows. Calling
     * show() on a Dialog already showing just keeps it visible. The four targets send
     * UI_SHEET_SHARE_ITEM1 to UI_SHEET_SHARE_ITEM4 and do not dismiss.
     */
    public void showShare(View view) {
        // Each target only emits its item code. Which share channel a code stands for is decided
        // by the listener.
        view.findViewById(R.id.shareWx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM1);
            }
        });
        view.findViewById(R.id.shareWxZone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM2);
            }
        });
        view.findViewById(R.id.shareQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM3);
            }
        });
        view.findViewById(R.id.shareQQZone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM4);
            }
        });

        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        dialog.show();
    }


    /**
     * Same layout and sizing as the age picker, filled from the lists passed in. Confirm sends
     * "profession1-profession2" under USER_SELECT_PROFESSION and dismisses. A side never tapped
     * appends "null".
     */
    public void showSelecetProfessional(List<ProfessionalRangeValues> list1, List<ProfessionalRangeValues> list2) {
        // Builds its own content instead of going through setSheetItems, so dialogType plays no
        // part. builder() must still have run first.
        View view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom, null, false);
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView rvLeft = (RecyclerView) view.findViewById(R.id.rv_left);
        RecyclerView rvRight = (RecyclerView) view.findViewById(R.id.rv_right);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
        // Uses the same sizing as the age picker: 900 px wide and 1142 px high on a 1080-px screen
        // with 180 px for 60 dp.
        linearParams.height = ((Util.getScreenWidth(context) - Util.dip2px(context, 60)) * 400) / 315;
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);
        tvTitle.setText("职业");

        // Both adapter fields are replaced on each call, and no setter feeds them later, so the
        // lists passed in here are the only data.
        professionalAdapter1 = new SelectProfessionalAdapter(context, list1);
        rvLeft.setLayoutManager(new LinearLayoutManager(context));
        rvLeft.setAdapter(professionalAdapter1);

        professionalAdapter2 = new SelectProfessionalAdapter(context, list2);
        rvRight.setLayoutManager(new LinearLayoutManager(context));
        rvRight.setAdapter(professionalAdapter2);

        professionalAdapter1.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // Here list1 is the parameter, which hides the age field of the same name. Taps
                // index into the lists passed to this call.
                professionalRangeValues = list1.get(position);
                if (professionalRangeValues != null) {
                    profession1 = professionalRangeValues.getName();
                }

            }
        });

        professionalAdapter2.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // The right column sets profession2 from the parameter list2 in the same way.
                professionalRangeValues = list2.get(position);
                if (professionalRangeValues != null) {
                    profession2 = professionalRangeValues.getName();
                }

            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuffer stringBuffer = new StringBuffer().append(profession1).append("-").append(profession2);
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_PROFESSION,0, stringBuffer.toString());
                dismiss();
            }
        });

        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        dialog.show();
    }

    /**
     * Works after either single-team content (10013 or 10024) has built singleTeamDetailsAdapter.
     * Before that it throws NullPointerException.
     */
    public void setSingleTeamDetails(List<SingleTeamMemberValues> singleTeamMemberList) {
        singleTeamDetailsAdapter.setData(singleTeamMemberList);
    }

    /**
     * singleTeamName is bound only by showSingleTeamDetails (10013). The join content (10024) uses
     * a local title view, so this never changes its title, and it throws if 10013 never ran on
     * this instance.
     */
    public void setSingleTeamTitle(String title) {
        singleTeamName.setText(title);
    }

    /**
     * Shared by both single-team contents. The one built last is the one that setSingleTeamDetails
     * feeds.
     */
    private SingleTeamDetailsAdapter singleTeamDetailsAdapter;
    TextView singleTeamName;

    public void showSingleTeamDetails(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        singleTeamName = (TextView) view.findViewById(R.id.tv_title);
        ImageView imgCloseView = (ImageView) view.findViewById(R.id.img_close);
        RecyclerView rvData = (RecyclerView) view.findViewById(R.id.rv_data);
        TextView btnExitSingleTeam = (TextView) view.findViewById(R.id.btn_exit_single_team);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // Width subtracts 90 dp, but height is derived from the 60-dp width. At 1080 px and 3 px
        // per dp, width is 810 and height is (900*445)/285 = 1405 after integer division.
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 90);
        linearParams.height = ((Util.getScreenWidth(context) - Util.dip2px(context, 60)) * 445) / 285;
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);
        // The group id is read once, when the content is built. A change made while the dialog is
        // open does not show or hide the exit button.
        int groupId = UserUtils.getGroupId();
        if (groupId == 3) {//groupId为3时隐藏退出按钮
            btnExitSingleTeam.setVisibility(View.GONE);
        } else {
            btnExitSingleTeam.setVisibility(View.VISIBLE);
        }

        // The adapter starts with the empty field list, and setSingleTeamDetails supplies the
        // members later.
        singleTeamDetailsAdapter = new SingleTeamDetailsAdapter(context, singleTeamMemberList, singlesGroupType);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setAdapter(singleTeamDetailsAdapter);

        // Events 6002 and INVITATION_ADD_GROUP are forwarded and close the dialog. The payload is cast to
        // SingleTeamMemberValues, so any other payload type throws. Event 10014 only rewrites the
        // title with the adapter's current size.
        singleTeamDetailsAdapter.setOnItemViewClickMixEvent((flag, position, obj) -> {
            switch (flag) {
                case 6002:
                case POPConfig.INVITATION_ADD_GROUP:
                    onItemViewClickMixEvent.clickEvent(flag, position, (SingleTeamMemberValues) obj);
                    dismiss();
                    break;
                case 10014:
                    // Rebuilds the title as the team label followed by the adapter's current count
                    // in full-width parentheses; 12 members gives a count of 12. Control then
                    // falls through to default, which does nothing.
                    StringBuffer stringBuffer = new StringBuffer().append("单身团（").append(singleTeamDetailsAdapter.getData().size()).append("）");
                    singleTeamName.setText(stringBuffer.toString());

                default:
                    break;
            }

        });


        imgCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // UI_DIALOG_CLOSE with position -1 and a null payload is the close signal shared by most
                // dialogs here.
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

        btnExitSingleTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // USER_EXIT_SINGLE_TEAM asks to leave the team. The dialog closes right after, whatever the
                // listener does.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_EXIT_SINGLE_TEAM, -1, null);
                dismiss();
            }
        });

    }


    /**
     * Same sizing as showSingleTeamDetails, with a join button instead of an exit button. Unlike
     * 10013, event 6002 is forwarded with the payload uncast, and INVITATION_ADD_GROUP is ignored.
     */
    public void showUserJoinSingleTeam(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView imgCloseView = (ImageView) view.findViewById(R.id.img_close);
        RecyclerView rvData = (RecyclerView) view.findViewById(R.id.rv_data);
        TextView btnJoinSingleTeam = (TextView) view.findViewById(R.id.btn_join_single_team);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // The same sizing as showSingleTeamDetails: 810 by 1405 px on a 1080-px screen at 3 px per
        // dp.
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 90);
        linearParams.height = ((Util.getScreenWidth(context) - Util.dip2px(context, 60)) * 445) / 285;
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);

        // Made visible explicitly, whatever visibility the layout sets.
        btnJoinSingleTeam.setVisibility(View.VISIBLE);

        singleTeamDetailsAdapter = new SingleTeamDetailsAdapter(context, singleTeamMemberList, singlesGroupType);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setAdapter(singleTeamDetailsAdapter);


        // The title counts whatever the adapter holds at build time. Event 10014 later rewrites it
        // with the current size.
        StringBuffer stringBuffer = new StringBuffer().append("单身团（").append(singleTeamDetailsAdapter.getData().size()).append("）");
        tvTitle.setText(stringBuffer.toString());
        singleTeamDetailsAdapter.setOnItemViewClickMixEvent((flag, position, obj) -> {
            switch (flag) {
                case 6002:
                    // The payload is passed on as Object, so nothing here can throw
                    // ClassCastException.
                    onItemViewClickMixEvent.clickEvent(flag, position, obj);
                    dismiss();
                    break;
                case 10014:
                    StringBuffer stringBuffer1 = new StringBuffer().append("单身团（").append(singleTeamDetailsAdapter.getData().size()).append("）");
                    tvTitle.setText(stringBuffer1.toString());
                default:
                    break;
            }

        });


        imgCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

        btnJoinSingleTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // USER_JOIN_SINGLE_TEAM asks to join. The dialog closes whether or not the join succeeds.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_JOIN_SINGLE_TEAM, -1, null);
                dismiss();
            }
        });

    }

    /**
     * The null check makes calls before the 10017 or 10029 content a no-op. Both contents share
     * this adapter field, so the data goes to whichever was built last.
     */
    public void setLiveInRoomMembers(List<LiveRoomMemberValues> liveInRoomMembersList) {
        if (liveInRoomMembersAdapter != null) {
            liveInRoomMembersAdapter.setData(liveInRoomMembersList);
        }
    }

    /**
     * Feeds the adapter that both 10017 and 10030 create. The last one built receives the data.
     */
    public void setLiveInviteSingleTeamMembers(List<SingleTeamMemberValues> singleTeamMemberList) {
        if (liveInviteSingleTeamMembersAdapter != null) {
            liveInviteSingleTeamMembersAdapter.setData(singleTeamMemberList);
        }
    }

    /**
     * The context must be a UserOpenLiveActivity. The title and both tab buttons call into it.
     */
    public void showLiveInvite(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView imgCloseView = (ImageView) view.findViewById(R.id.img_close);
        TextView btnInLive = (TextView) view.findViewById(R.id.btn_in_live);
        TextView btnInSingleTeam = (TextView) view.findViewById(R.id.btn_in_single_team);
        VerticalRecyclerView rvLiveMembers = (VerticalRecyclerView) view.findViewById(R.id.rv_live_members);
        VerticalRecyclerView rvSingleTeamMembers = (VerticalRecyclerView) view.findViewById(R.id.rv_single_team_members);


        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // Width is the screen minus 30 dp, with an aspect of 511/345. At 1080 px with 90 px for 30
        // dp, width is 990 and height is 990*511/345 = 1466.
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 30);
        linearParams.height = ((Util.getScreenWidth(context) - Util.dip2px(context, 30)) * 511) / 345;
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);

        // The title is read once from the activity, when the content is built.
        tvTitle.setText(((UserOpenLiveActivity) context).getDialogTitle());


        // The two lists share one layout area. The tab buttons decide which one is visible.
        liveInRoomMembersAdapter = new LiveInRoomMembersAdapter(context, liveInRoomMembersList);
        rvLiveMembers.setLayoutManager(new LinearLayoutManager(context));
        rvLiveMembers.setAdapter(liveInRoomMembersAdapter);

        liveInviteSingleTeamMembersAdapter = new LiveInviteSingleTeamMembersAdapter(context, singleTeamMemberList);
        rvSingleTeamMembers.setLayoutManager(new LinearLayoutManager(context));
        rvSingleTeamMembers.setAdapter(liveInviteSingleTeamMembersAdapter);


        // Only LIVE_DELETE_MEMBER, USER_TODO_USER_DETAILS and LIVE_INVITE_ROOM_MEMBER reach the outer
        // listener. Other flags are dropped.
        liveInRoomMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                switch (type) {
                    case POPConfig.LIVE_DELETE_MEMBER:
                        onItemViewClickMixEvent.clickEvent(type, position, data);
                        break;
                    case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(type, position, data);
                        break;
                    case POPConfig.LIVE_INVITE_ROOM_MEMBER:
                        onItemViewClickMixEvent.clickEvent(type, position, data);
                        break;
                    default:
                        break;

                }

            }
        });

        // Only LIVE_INVITE_SINGLE_MEMBER and USER_TODO_USER_DETAILS are forwarded.
        // USER_TODO_USER_DETAILS can come from either list, so the payload type tells the source.
        liveInviteSingleTeamMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                switch (type) {
                    case POPConfig.LIVE_INVITE_SINGLE_MEMBER:
                        onItemViewClickMixEvent.clickEvent(type, position, data);
                        break;
                   case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(type, position, data);
                        break;
                    default:
                        break;

                }

            }
        });

        imgCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

        // Highlights this tab, greys the other, shows the room-member list and hides the other,
        // then asks the activity to reload room members.
        btnInLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnInLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btnInLive.setTextColor(context.getResources().getColor(R.color.bgColor_black));
                btnInSingleTeam.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btnInSingleTeam.setTextColor(context.getResources().getColor(R.color.textcolor_gray_99));
                rvLiveMembers.setVisibility(View.VISIBLE);
                rvSingleTeamMembers.setVisibility(View.GONE);
                ((UserOpenLiveActivity) context).getLiveRoomMembers();

            }
        });

        // The mirror of the room tab: it shows team members and asks the activity to reload them.
        btnInSingleTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnInSingleTeam.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btnInSingleTeam.setTextColor(context.getResources().getColor(R.color.bgColor_black));
                btnInLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btnInLive.setTextColor(context.getResources().getColor(R.color.textcolor_gray_99));
                rvLiveMembers.setVisibility(View.GONE);
                rvSingleTeamMembers.setVisibility(View.VISIBLE);
                ((UserOpenLiveActivity) context).getSingleTeamMembers();
            }
        });

    }

    /**
     * Identical to setLiveInviteSingleTeamMembers. Either one feeds whichever team-member adapter
     * was built last.
     */
    public void setServiceInviteSingleTeamMembers(List<SingleTeamMemberValues> singleTeamMemberList) {
        if (liveInviteSingleTeamMembersAdapter != null) {
            liveInviteSingleTeamMembersAdapter.setData(singleTeamMemberList);
        }
    }

    /**
     * The context must be a UserRedWomanServiceListActivity for the title cast. This content has
     * no tabs, only the team-member list.
     */
    public void showLiveInviteSingle(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView imgCloseView = (ImageView) view.findViewById(R.id.img_close);
        VerticalRecyclerView rvSingleTeamMembers = (VerticalRecyclerView) view.findViewById(R.id.rv_single_team_members);


        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 30);
        // Same width as the live invite, with a shorter aspect: 990*466/345 = 1337 px high on a
        // 1080-px screen.
        linearParams.height = ((Util.getScreenWidth(context) - Util.dip2px(context, 30)) * 466) / 345;
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);

        tvTitle.setText(((UserRedWomanServiceListActivity) context).getSingleTeamDialogTitle());


        liveInviteSingleTeamMembersAdapter = new LiveInviteSingleTeamMembersAdapter(context, singleTeamMemberList);
        rvSingleTeamMembers.setLayoutManager(new LinearLayoutManager(context));
        rvSingleTeamMembers.setAdapter(liveInviteSingleTeamMembersAdapter);


        liveInviteSingleTeamMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                switch (type) {
                    case POPConfig.LIVE_INVITE_SINGLE_MEMBER:
                        // A payload of another type throws ClassCastException, while a null
                        // payload passes the cast unchanged.
                        onItemViewClickMixEvent.clickEvent(type, position, (SingleTeamMemberValues) data);
                        break;
                   case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(type, position, (SingleTeamMemberValues) data);
                        break;
                    default:
                        break;

                }

            }
        });

        imgCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });
    }

    /**
     * Only the 10029 content builds liveRoomFriendsAdapter. Before it exists, this call does
     * nothing.
     */
    public void setFriendsList(List<FriendValue> friendsList) {
        if (liveRoomFriendsAdapter != null) {
            liveRoomFriendsAdapter.setData(friendsList);
        }


    }

    /**
     * Feeds the same adapter field as setLiveInRoomMembers, so the two setters are
     * interchangeable.
     */
    public void setLiveInviteHelpInRoomMembers(List<LiveRoomMemberValues> liveInRoomMembersList) {
        if (liveInRoomMembersAdapter != null) {
            liveInRoomMembersAdapter.setData(liveInRoomMembersList);
        }
    }


    /**
     * The context must be a UserOpenLiveActivity. The layout and sizing match showLiveInvite, but
     * the second tab lists friends instead of team members.
     */
    public void showLiveInviteHelp(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView imgCloseView = (ImageView) view.findViewById(R.id.img_close);
        TextView btnInLive = (TextView) view.findViewById(R.id.btn_in_live);
        TextView btnFriend = (TextView) view.findViewById(R.id.btn_friend);
        VerticalRecyclerView rvMembers = (VerticalRecyclerView) view.findViewById(R.id.rv_members);
        VerticalRecyclerView rvFriends = (VerticalRecyclerView) view.findViewById(R.id.rv_friends);


        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 30);
        linearParams.height = ((Util.getScreenWidth(context) - Util.dip2px(context, 30)) * 511) / 345;
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);

        tvTitle.setText(((UserOpenLiveActivity) context).getDialogTitle());


        // This replaces any adapter that 10017 stored in the same field.
        liveInRoomMembersAdapter = new LiveInRoomMembersAdapter(context, liveInRoomMembersList);
        rvMembers.setLayoutManager(new LinearLayoutManager(context));
        rvMembers.setAdapter(liveInRoomMembersAdapter);

        liveRoomFriendsAdapter = new LiveRoomFriendsAdapter(context, friendsList);
        rvFriends.setLayoutManager(new LinearLayoutManager(context));
        rvFriends.setAdapter(liveRoomFriendsAdapter);


        // Only LIVE_INVITE_ROOM_MEMBER and USER_TODO_USER_DETAILS are forwarded. The cast throws if
        // the payload is not a LiveRoomMemberValues.
        liveInRoomMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                switch (type) {
                    case POPConfig.LIVE_INVITE_ROOM_MEMBER:
                        onItemViewClickMixEvent.clickEvent(type, position, (LiveRoomMemberValues) data);
                        break;
                    case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(type, position, (LiveRoomMemberValues) data);
                        break;
                    default:
                        break;

                }

            }
        });

        // Only LIVE_INVITE_HELP_FRIEND and USER_TODO_USER_FRIEND_DETAILS are forwarded, with the
        // payload cast to FriendValue.
        liveRoomFriendsAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                switch (type) {
                    case POPConfig.LIVE_INVITE_HELP_FRIEND:
                        onItemViewClickMixEvent.clickEvent(type, position, (FriendValue) data);
                        break;
                    case POPConfig.USER_TODO_USER_FRIEND_DETAILS:
                        onItemViewClickMixEvent.clickEvent(type, position, (FriendValue) data);
                        break;
                    default:
                        break;

                }
            }
        });

        imgCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

        // Same tab swap as in showLiveInvite, ending in a reload of room members from the
        // activity.
        btnInLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnInLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btnInLive.setTextColor(context.getResources().getColor(R.color.bgColor_black));
                btnFriend.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btnFriend.setTextColor(context.getResources().getColor(R.color.textcolor_gray_99));
                rvMembers.setVisibility(View.VISIBLE);
                rvFriends.setVisibility(View.GONE);
                ((UserOpenLiveActivity) context).getLiveRoomMembers();

            }
        });

        // Shows the friends list and asks the activity for the friend list. setFriendsList then
        // fills the adapter.
        btnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnFriend.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btnFriend.setTextColor(context.getResources().getColor(R.color.bgColor_black));
                btnInLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btnInLive.setTextColor(context.getResources().getColor(R.color.textcolor_gray_99));
                rvMembers.setVisibility(View.GONE);
                rvFriends.setVisibility(View.VISIBLE);
                ((UserOpenLiveActivity) context).getFriendList();
            }
        });
    }


    /**
     * Content for 10018. Save reports the entered amount but leaves the dialog open, so only the
     * close icon closes it.
     */
    public void showLiveRoomManage(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView imgCloseView = (ImageView) view.findViewById(R.id.img_close);
        TextView ed_on_talk_rose = (TextView) view.findViewById(R.id.ed_on_talk_rose);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_save);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // Width is the screen minus 60 dp, 900 px on a 1080-px screen, and the layout keeps its
        // own height.
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);

        // Prefills the field with the stored value, turned into text by String.valueOf, so the
        // user edits the current amount.
        ed_on_talk_rose.setText(String.valueOf(UserUtils.getUserShangmai()));

        imgCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or whitespace-only input shows a toast and sends nothing. Other text is
                // sent trimmed under LIVE_ROOM_MANAGE, without checking that it is numeric.
                if (TextUtils.isEmpty(ed_on_talk_rose.getText().toString().trim())) {
                    ToastUtils.toastText("玫瑰数量不能为空");
                } else {
                    onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_MANAGE, -1, ed_on_talk_rose.getText().toString().trim());
                }
            }
        });

    }

    /**
     * Fills the views bound by showLiveRoomMemberManage, so it should be called only after the
     * 10019 content exists, because those fields are null before. A null argument does nothing.
     */
    public void setUserInfoData(UserDetailsValues userDetailsValues) {
        if (userDetailsValues != null) {
            // An empty name or sign leaves the layout's existing text in place instead of clearing
            // it.
            if (!TextUtils.isEmpty(userDetailsValues.getName())) {
                tvUserNickName.setText(userDetailsValues.getName());
            }
            // 设置图片大小
            Drawable drawableLeft1 = context.getResources().getDrawable(R.mipmap.icon_sex_famel);
            Drawable drawableLeft2 = context.getResources().getDrawable(R.mipmap.icon_man);
            drawableLeft1.setBounds(Util.dip2px(context, 3), 0, 0, 0);
            drawableLeft2.setBounds(Util.dip2px(context, 3), 0, 0, 0);
            // A sex value of 1 gets the male icon and background. Any other value, including 0,
            // gets the other icon and background.
            if (userDetailsValues.getSex() != 1) {
                tvUserAge.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
                tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawableLeft1, null, null, null);
            } else {
                tvUserAge.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);
                tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
            }

            // An empty or null age shows 0.
            tvUserAge.setText(TextUtils.isEmpty(userDetailsValues.getAge()) ? "0" : userDetailsValues.getAge());
            // Glide loads the avatar asynchronously into the round image view, so the picture can
            // appear after the text.
            Glide.with(context).load(userDetailsValues.getAvatar()).into(imgUserAvatar);
            tvUserAddress.setText(TextUtils.isEmpty(userDetailsValues.getProvince()) ? "" : userDetailsValues.getProvince());
            // An empty province hides the address view completely instead of showing a blank chip.
            tvUserAddress.setVisibility(TextUtils.isEmpty(userDetailsValues.getProvince()) ? View.GONE : View.VISIBLE);
            // A single value of 0 hides the certification badge. Any other value shows it.
            tvUserSingleCertification.setVisibility(userDetailsValues.getSingle() == 0 ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(userDetailsValues.getSign())) {
                tvUserSign.setText(userDetailsValues.getSign());
            }
        }
    }


    /**
     * Stores the profile views in fields so setUserInfoData can fill them after the data loads.
     * Forbid (LIVE_ROOM_MEMBER_FORBIDDEN) and leave out (LIVE_ROOM_MEMBER_LEAVE_OUT) keep the dialog open.
     */
    public void showLiveRoomMemberManage(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        imgUserAvatar = (CircleImageView) view.findViewById(R.id.img_user_avatar);
        imgClose = (ImageView) view.findViewById(R.id.img_close);
        tvUserNickName = (TextView) view.findViewById(R.id.tv_user_nick_name);
        tvUserAge = (TextView) view.findViewById(R.id.tv_user_age);
        tvUserAddress = (TextView) view.findViewById(R.id.tv_user_address);
        tvUserSingleCertification = (TextView) view.findViewById(R.id.tv_user_single_certification);
        tvUserSign = (TextView) view.findViewById(R.id.tv_user_sign);
        TextView btnForbidden = (TextView) view.findViewById(R.id.btn_forbidden);
        TextView btnLeaveOut = (TextView) view.findViewById(R.id.btn_leave_out);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // Width is the screen minus 80 dp; for example 1080 - 240 = 840 px at 3 px per dp.
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 80);
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });
        btnForbidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_MEMBER_FORBIDDEN, -1, null);
            }
        });
        btnLeaveOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_MEMBER_LEAVE_OUT, -1, null);
            }
        });

    }


    /**
     * Tapping satisfied sends ANONYMOUS_EVALUATION_SATISFIED and tapping dissatisfied sends
     * ANONYMOUS_EVALUATION_DISSATISFIED. Each swaps the highlight between the two labels. Submit
     * sends the trimmed text under ANONYMOUS_EVALUATION, which may be empty, and
     * does not dismiss.
     */
    public void showAnonymousEvaluation(View view) {
        ImageView imgCloseView = (ImageView) view.findViewById(R.id.img_close);
        LinearLayout layoutSatisfied = (LinearLayout) view.findViewById(R.id.layout_satisfied);
        LinearLayout layoutDissatisfied = (LinearLayout) view.findViewById(R.id.layout_dissatisfied);
        EditText edEvaluationContent = (EditText) view.findViewById(R.id.ed_evaluation_content);

        TextView btnSubmit = (TextView) view.findViewById(R.id.btn_submit);
        TextView satisfiedTipsView = (TextView) view.findViewById(R.id.satisfied_tips_view);
        TextView dissatisfiedTipsView = (TextView) view.findViewById(R.id.dissatisfied_tips_view);


        // This content has no sizing step, so the layout's own dimensions apply.
        imgCloseView.setOnClickListener(view1 -> {
            onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
            dismiss();
        });

        layoutSatisfied.setOnClickListener(view1 -> {
            // Only colours and backgrounds change here. The chosen side is not stored in this
            // class, so the listener has to remember it from the satisfied or dissatisfied event
            // before submit.
            satisfiedTipsView.setTextColor(Color.parseColor("#FFFFFF"));
            dissatisfiedTipsView.setTextColor(Color.parseColor("#000000"));
            satisfiedTipsView.setBackgroundResource(R.drawable.bg_round_e97b72_25);
            dissatisfiedTipsView.setBackgroundResource(R.drawable.bg_null_white_e9e9e9_25);
            onItemViewClickMixEvent.clickEvent(POPConfig.ANONYMOUS_EVALUATION_SATISFIED, -1, null);
        });

        layoutDissatisfied.setOnClickListener(view12 -> {
            satisfiedTipsView.setTextColor(Color.parseColor("#000000"));
            dissatisfiedTipsView.setTextColor(Color.parseColor("#FFFFFF"));
            satisfiedTipsView.setBackgroundResource(R.drawable.bg_null_white_e9e9e9_25);
            dissatisfiedTipsView.setBackgroundResource(R.drawable.bg_round_e97b72_25);
            onItemViewClickMixEvent.clickEvent(POPConfig.ANONYMOUS_EVALUATION_DISSATISFIED, -1, null);
        });

        btnSubmit.setOnClickListener(view13 -> onItemViewClickMixEvent.clickEvent(POPConfig.ANONYMOUS_EVALUATION, -1, edEvaluationContent.getText().toString().trim()));

    }


    /**
     * Works only after 10021 or 10025 has created giftAdapter. Before that it throws
     * NullPointerException.
     */
    public void setGiftListData(List<GiftValues> giftListData) {
        giftAdapter.setData(giftListData);
    }

    public void showGiveGift(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        CircleImageView avatarView = (CircleImageView) view.findViewById(R.id.img_user_avatar);
        TextView tvUserNickNameView = (TextView) view.findViewById(R.id.tv_user_nick_name);
        TextView btnUserHomePage = (TextView) view.findViewById(R.id.btn_user_home_page);
        TextView btnCommonGift = (TextView) view.findViewById(R.id.btn_common_gift);
        TextView btnVipGift = (TextView) view.findViewById(R.id.btn_vip_gift);
        VerticalRecyclerView rvCommonGift = (VerticalRecyclerView) view.findViewById(R.id.rv_common_gift);
        TextView tvRoseNum = (TextView) view.findViewById(R.id.tv_rose_num);
        TextView btnGiveGift = (TextView) view.findViewById(R.id.btn_give_gift);


        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // The card is a square as wide as the screen, for example 1080 by 1080 px.
        linearParams.width = Util.getScreenWidth(context);
        linearParams.height = Util.getScreenWidth(context);
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);

        // These values come from the five-argument constructor. With any other constructor they
        // are null, which leaves the name empty and the avatar without a bitmap.
        tvUserNickNameView.setText(nickName);
        avatarView.setImageBitmap(bitmap);


        giftAdapter = new GiftAdapter(context, giftList);
        // A four-column grid with 8 dp between items. The decoration is added to a newly inflated
        // view, so the spacing is not stacked on each show.
        rvCommonGift.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(context, 8)));
        rvCommonGift.setLayoutManager(new GridLayoutManager(context, 4));
        rvCommonGift.setAdapter(giftAdapter);

        giftAdapter.setOnItemViewClickEvent(position -> {
            // Stores the gift object itself, so reloading the list through a tab does not clear
            // the choice.
            giftValues = giftAdapter.getData().get(position);
            if (giftValues != null) {
                // Shows the chosen gift's rose price with a unit suffix.
                tvRoseNum.setText(giftAdapter.getData().get(position).getRose() + "支");
            }
        });

        btnUserHomePage.setOnClickListener(view12 -> onItemViewClickMixEvent.clickEvent(POPConfig.USER_HOME_PAGE, -1, null));

        btnCommonGift.setOnClickListener(view1 -> {
            // Records the tab before asking the activity for list type 1. The choice is used only
            // when the gift is sent.
            giftType = 1;
            btnCommonGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
            btnVipGift.setBackground(null);
            ((UserOpenLiveActivity) context).getGiftList(1);

        });

        btnVipGift.setOnClickListener(view12 -> {
            giftType = 2;
            btnCommonGift.setBackground(null);
            btnVipGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
            ((UserOpenLiveActivity) context).getGiftList(2);
        });


        // With no selection, this shows a toast. Otherwise it tags the chosen gift with the
        // current tab type and sends it, and the dialog stays open.
        btnGiveGift.setOnClickListener(view13 -> {
            if (giftValues != null) {
                giftValues.setGiftType(giftType);
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_GIVE_GIFT, -1, giftValues);
            } else {
                ToastUtils.toastText("请选择礼物");
            }
        });


    }

    /**
     * The chat version forwards positions instead of gift objects. A tap also sends 40015 at once,
     * so the listener can react before sending. The tab buttons reload the list through the live room
     * (UserOpenLiveActivity), elsewhere through the listener (40023 with the mold).
     */
    public void showChatGiveGift(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        CircleImageView avatarView = (CircleImageView) view.findViewById(R.id.img_user_avatar);
        TextView tvUserNickNameView = (TextView) view.findViewById(R.id.tv_user_nick_name);
        TextView btnUserHomePage = (TextView) view.findViewById(R.id.btn_user_home_page);
        TextView btnCommonGift = (TextView) view.findViewById(R.id.btn_common_gift);
        TextView btnVipGift = (TextView) view.findViewById(R.id.btn_vip_gift);
        VerticalRecyclerView rvGift = (VerticalRecyclerView) view.findViewById(R.id.rv_gift);
        TextView tvRoseNum = (TextView) view.findViewById(R.id.tv_rose_num);
        TextView btnGiveGift = (TextView) view.findViewById(R.id.btn_give_gift);


        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // The card is a full-width square, like the live gift content. This variant does not fill
        // in a name or avatar.
        linearParams.width = Util.getScreenWidth(context);
        linearParams.height = Util.getScreenWidth(context);
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);


        giftAdapter = new GiftAdapter(context, giftList);
        rvGift.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(context, 8)));
        rvGift.setLayoutManager(new GridLayoutManager(context, 4));
        rvGift.setAdapter(giftAdapter);


        // A single-slot holder for the chosen index. A final local list lets the anonymous
        // listeners share state they can change.
        List<Integer> positionList = new ArrayList<>();

        giftAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // Clearing before adding keeps at most one index, so the latest tap replaces any
                // earlier choice.
                positionList.clear();
                positionList.add(position);
                tvRoseNum.setText(giftAdapter.getData().get(position).getRose() + "支");

                onItemViewClickMixEvent.clickEvent(40015, position, null);
            }
        });

        btnUserHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_HOME_PAGE, -1, null);
            }
        });

        btnCommonGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The inactive tab gets a lighter background drawable here, not none as in the
                // live gift content.
                btnCommonGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
                btnVipGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans10_5));
                // In a private chat the sheet's context is the chat screen: GiftPlugin loads the list (40023, mold).
                if (context instanceof UserOpenLiveActivity) ((UserOpenLiveActivity) context).getGiftList(1);
                else onItemViewClickMixEvent.clickEvent(40023, 1, null);

            }
        });

        btnVipGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnCommonGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans10_5));
                btnVipGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
                // In a private chat the sheet's context is the chat screen: GiftPlugin loads the list (40023, mold).
                if (context instanceof UserOpenLiveActivity) ((UserOpenLiveActivity) context).getGiftList(2);
                else onItemViewClickMixEvent.clickEvent(40023, 2, null);
            }
        });


        btnGiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the stored index under CHAT_GIVE_GIFT_CONFIRM. The index refers to whatever list the
                // adapter holds when send is tapped.
                if (positionList.size() == 0) {
                    ToastUtils.toastText("请选择礼物");
                } else {
                    onItemViewClickMixEvent.clickEvent(POPConfig.CHAT_GIVE_GIFT_CONFIRM, positionList.get(0), null);
                }
            }
        });


    }


    /**
     * Reports the tick state of the quick-gift tips content, and it keeps its value across later
     * shows of this instance.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The tick toggles isCheck, and the icon follows it. Cancel sends UI_DIALOG_CLOSE and closes.
     * Confirm sends LIVE_ROOM_GIVE_GIFT_QUICK and leaves closing to the listener, which can read
     * isCheck().
     */
    public void showGiveGiftTips(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        ImageView imgCloseView = (ImageView) view.findViewById(R.id.img_close);
        LinearLayout layoutNoView = (LinearLayout) view.findViewById(R.id.layout_no_view);
        ImageView imgSelect = (ImageView) view.findViewById(R.id.img_select);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // Width is the screen minus 80 dp, 840 px on a 1080-px screen at 3 px per dp.
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 80);
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);

        layoutNoView.setOnClickListener(v -> {
            // The icon is set only on a tap, so before the first tap it shows what the layout
            // defines, whatever isCheck holds.
            isCheck = !isCheck;
            if (isCheck) {
                imgSelect.setImageResource(R.mipmap.icon_login_for_mobile_selected);
            } else {
                imgSelect.setImageResource(R.mipmap.icon_login_for_mobile_unselected);
            }
        });

        btnCancel.setOnClickListener(v -> {
            onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
            dismiss();
        });

        btnConfirm.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_GIVE_GIFT_QUICK, -1, null));

    }


    /**
     * The context must be a UserOpenLiveActivity, which supplies the service values.
     */
    public void showRedWomanServiceInfo(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        ImageView imgCloseView = (ImageView) view.findViewById(R.id.img_close);
        TextView tvServiceContent = (TextView) view.findViewById(R.id.tv_service_content);
        TextView tvServiceTimes = (TextView) view.findViewById(R.id.tv_service_times);
        TextView btnPay = (TextView) view.findViewById(R.id.btn_pay);
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);

        // The button label and tip are chosen once, when the content is built, from whether income
        // is filled in.
        if (TextUtils.isEmpty(UserUtils.getUserIncome())) {
            btnPay.setText("去完善年收入");
            tvTips.setVisibility(View.VISIBLE);
        } else {
            btnPay.setText("付款");
            tvTips.setVisibility(View.GONE);
        }

        // A null value object leaves both service views with their layout text.
        MatchMakerServiceValues matchMakerServiceValues = ((UserOpenLiveActivity) (context)).getRedWomanServiceValues();

        if (matchMakerServiceValues != null) {
            if (!TextUtils.isEmpty(matchMakerServiceValues.getService_content())) {
                tvServiceContent.setText(matchMakerServiceValues.getService_content());
            }
            tvServiceTimes.setText(matchMakerServiceValues.getService_num());
        }

        imgCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Income is read again at click time. If it was filled in while the dialog was
                // open, the click pays (LIVE_ROOM_PAY_SERVICE_INFO) even though the label still asks
                // for income (LIVE_ROOM_CHANGE_USER_INCOME).
                if (TextUtils.isEmpty(UserUtils.getUserIncome())) {
                    onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_CHANGE_USER_INCOME, -1, null);
                } else {
                    onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_PAY_SERVICE_INFO, -1, null);

                }

            }
        });
    }


    /**
     * Province and city picker backed by CityDB. Both adapters must exist before addData1 runs,
     * because it fills both. Confirm sends "province-city" under USER_SELECT_ADDRESS but does not close the
     * dialog.
     */
    public void showAddress(View view) {
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView rvLeft = (RecyclerView) view.findViewById(R.id.rv_left);
        RecyclerView rvRight = (RecyclerView) view.findViewById(R.id.rv_right);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
        linearParams.height = ((Util.getScreenWidth(context) - Util.dip2px(context, 60)) * 400) / 315;
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);
        tvTitle.setText("修改所在地");

        // Both adapters are created before addData1, because it fills the province column and
        // selects the first city.
        proviceAdapter = new CityAdapter(context);
        rvLeft.setLayoutManager(new LinearLayoutManager(context));
        rvLeft.setAdapter(proviceAdapter);


        cityAdapter = new CityAdapter(context);
        rvRight.setLayoutManager(new LinearLayoutManager(context));
        rvRight.setAdapter(cityAdapter);
        //添加省份数据
        addData1();


        // Listeners are attached after the default selection, so the initial choice does not pass
        // through them.
        proviceAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                CityCache cityCache = proviceAdapter.getItem(position);
                if (cityCache != null) {
                    // Picking a province reloads the cities, which resets the city choice to the
                    // first city of that province.
                    leve1Bean = cityCache;
                    proviceAdapter.setCache(cityCache);
                    address1 = cityCache.getName();
                    addData2();
                }
            }
        });


        cityAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                CityCache cityCache = cityAdapter.getItem(position);
                if (cityCache != null) {
                    leve2Bean = cityCache;
                    cityAdapter.setCache(cityCache);
                    address2 = cityCache.getName();

                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The payload is built before the check but sent only when both choices exist.
                // Right after opening it would be the first province and its first city.
                StringBuffer stringBuffer = new StringBuffer().append(address1).append("-").append(address2);
                // The toast shows when CityDB gave no provinces, or no cities for any province
                // chosen so far.
                if (leve1Bean == null || leve2Bean == null) {
                    ToastUtils.toastText("请选择城市");
                } else {
                    onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_ADDRESS, 0, stringBuffer.toString());
                }

            }
        });
    }


    /**
     * The picker's selections: leve1Bean is the province and leve2Bean is the city. They are
     * public and stay set across later shows of the same instance.
     */
    public CityCache leve1Bean = null;
    public CityCache leve2Bean = null;
    public CityCache leve3Bean = null;

    //省份和城市列表
    private CityAdapter proviceAdapter;
    /**
     * The city column is cleared and refilled every time a province is chosen.
     */
    private CityAdapter cityAdapter;

    //添加省数据
    public void addData1() {
        // Clearing first stops repeated calls from duplicating provinces. A null or empty province
        // list returns early, leaving leve1Bean and address1 as they were.
        proviceAdapter.clear();
        List<CityCache> cacheList = CityDB.getInstance().getLevel1();
        if (cacheList == null || cacheList.size() == 0) {
            return;
        }
        proviceAdapter.addData(cacheList);

        //默认选中第一个省份
        leve1Bean = cacheList.get(0);
        address1 = leve1Bean.getName();
        // The provinces briefly go into the city column too. addData2 clears that column at its
        // start, so they never stay there.
        cityAdapter.addData(cacheList);
        proviceAdapter.setCache(leve1Bean);

        addData2();


    }

    //添加市数据
    public void addData2() {
        // Requires leve1Bean to be non-null, because it looks up cities by the province's item
        // code. An empty result leaves the city column empty and keeps leve2Bean and address2 from
        // before.
        cityAdapter.clear();
        List<CityCache> cacheList = CityDB.getInstance().getLevel2(leve1Bean.getItemCode());
        if (cacheList == null || cacheList.size() == 0) {
            return;
        }


        cityAdapter.addData(cacheList);

        //默认选中第一个市
        leve2Bean = cacheList.get(0);
        address2 = leve2Bean.getName();

        // Marks the first city as selected in the adapter, matching leve2Bean.
        cityAdapter.setCache(leve2Bean);


    }


    /**
     * Adapters for the caller-supplied address picker. They are replaced on each
     * showSelecetAddress call.
     */
    private SelectAddressAdapter selectAddressAdapter1;
    private SelectAddressAdapter selectAddressAdapter2;

    /**
     * Picker over lists the caller supplies. A left tap records the name and forwards
     * USER_SELECT_ADDRESS_CITY with the item, so the caller can load the matching cities. A right
     * tap only records the name.
     * Confirm sends USER_SELECT_ADDRESS and closes.
     */
    public void showSelecetAddress(List<AddressValues> list1, List<AddressValues> list2) {
        // Builds its own content outside setSheetItems, so builder() must have run but dialogType
        // plays no part.
        View view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom_address, null, false);
        LinearLayout layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView rvLeft = (RecyclerView) view.findViewById(R.id.rv_left);
        RecyclerView rvRight = (RecyclerView) view.findViewById(R.id.rv_right);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        linearParams.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
        linearParams.height = ((Util.getScreenWidth(context) - Util.dip2px(context, 60)) * 400) / 315;
        linearParams.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(linearParams);
        tvTitle.setText("修改所在地");

        selectAddressAdapter1 = new SelectAddressAdapter(context, list1);
        selectAddressAdapter1.setType(1);
        rvLeft.setLayoutManager(new LinearLayoutManager(context));
        rvLeft.setAdapter(selectAddressAdapter1);
        // Scrolls the left list to each selected entry in turn, so the view ends at the last
        // selected one. indexOf gives the first element equal to it.
        for (AddressValues addressValues : list1) {
            if (addressValues.isSelected()) {
                int index = list1.indexOf(addressValues);
                rvLeft.scrollToPosition(index);
            }
        }


        selectAddressAdapter2 = new SelectAddressAdapter(context, list2);
        selectAddressAdapter2.setType(2);
        rvRight.setLayoutManager(new LinearLayoutManager(context));
        rvRight.setAdapter(selectAddressAdapter2);


        selectAddressAdapter1.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // The addressValues field is shared by both columns, so it holds whichever side
                // was tapped last.
                addressValues = list1.get(position);
                if (addressValues != null) {
                    address1 = addressValues.getName();
                    onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_ADDRESS_CITY, position, addressValues);

                }

            }
        });

        selectAddressAdapter2.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                addressValues = list2.get(position);
                if (addressValues != null) {
                    address2 = addressValues.getName();
                }

            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // address1 and address2 are shared with showAddress. A side that was never tapped
                // sends whatever an earlier picker left, or the text null if nothing set it.
                StringBuffer stringBuffer = new StringBuffer().append(address1).append("-").append(address2);
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_ADDRESS,0, stringBuffer.toString());
                dismiss();
            }
        });

        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        dialog.show();
    }

    /**
     * Builds and attaches the content for dialogType, then shows it. It needs builder() since the
     * last dismiss(). Calling it again rebuilds the content and replaces the adapters and views
     * held in fields.
     */
    public void show() {
        setSheetItems();
        dialog.show();
    }

    public void dismiss() {
        // Acts only while the dialog is showing, so a built but hidden Dialog is kept. Once this
        // runs the field is null, so show() and the direct show* methods throw
        // NullPointerException until builder() runs again, while a second dismiss() does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Read when a click happens, so it may be set after show() but before the user taps.
     */
    public void setOnAlertEventListener(OnAlertEventListener onAlertEventListener) {
        this.onAlertEventListener = onAlertEventListener;
    }

    /**
     * Most contents route every action through this single callback, so the flag value is what
     * separates one action from another.
     */
    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }

}
