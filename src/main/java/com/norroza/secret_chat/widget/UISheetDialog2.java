package com.norroza.secret_chat.widget;

import android.app.Dialog;
import android.content.Context;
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

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnAlertEventListener;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.adapter.SingleTeamDetailsAdapter;
import com.norroza.secret_chat.chat.fragment.SingleTeamFragment;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.index.adapter.SelectAgeRangeAdapter;
import com.norroza.secret_chat.index.values.AgeRangeValues;
import com.norroza.secret_chat.live.activity.LiveRoomInfoActivity;
import com.norroza.secret_chat.live.adapter.GiftAdapter;
import com.norroza.secret_chat.live.adapter.LiveInRoomMembersAdapter;
import com.norroza.secret_chat.live.adapter.LiveInviteSingleTeamMembersAdapter;
import com.norroza.secret_chat.live.adapter.LiveRoomFriendsAdapter;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.mine.activity.UserRedWomanServiceListActivity;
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

public class UISheetDialog2 {
    /**
     * Used for inflation, resources and screen size. Some screens also cast it to
     * LiveRoomInfoActivity or UserRedWomanServiceListActivity, so those screens only work when the
     * dialog is created from that activity.
     */
    private Context context;
    /**
     * Created by builder() and set to null by dismiss() after a visible dialog is closed. Every
     * method that shows or configures the dialog needs a live instance, so builder() has to run
     * first and again after dismiss().
     */
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_cancel;
    /**
     * The container inside the shell layout. Each screen removes its children and adds its own
     * view, so only one screen's content is present at a time.
     */
    private LinearLayout lLayout_content;
    private boolean showTitle = false;
    /**
     * Read only in builder(). The value 1 centers the window, and any other value, including the
     * default 0 from the one-argument constructor, docks it at the bottom at full screen width.
     */
    private int type;
    /**
     * Holds the content view most recently inflated by setSheetItems.
     */
    private View view;
    /**
     * Both are created in showSelecetAgeRange. setAgeRange1 and setAgeRange2 call them without a
     * null check, so they must run after that screen is wired.
     */
    private SelectAgeRangeAdapter adapter1;
    private SelectAgeRangeAdapter adapter2;
    private SelectProfessionalAdapter professionalAdapter1;
    private SelectProfessionalAdapter professionalAdapter2;
    private OnAlertEventListener onAlertEventListener;
    private SingleTeamDetailsAdapter singleTeamDetailsAdapter;
    /**
     * The list both SingleTeamDetailsAdapter and LiveInviteSingleTeamMembersAdapter are created
     * with. It starts empty, and the adapters are later filled through their setData setters.
     */
    private List<SingleTeamMemberValues> singleTeamMemberList = new ArrayList<>();
    private LiveInRoomMembersAdapter liveInRoomMembersAdapter;
    /**
     * The starting list for every LiveInRoomMembersAdapter built here, in both the invite and the
     * invite-help screens.
     */
    private List<LiveRoomMemberValues> liveInRoomMembersList = new ArrayList<>();

    private LiveRoomFriendsAdapter liveRoomFriendsAdapter;
    private List<FriendValue> friendsList = new ArrayList<>();

    private LiveInviteSingleTeamMembersAdapter liveInviteSingleTeamMembersAdapter;

    /**
     * Names picked in each age column. They stay null until an item is clicked and are joined with
     * "-" on confirm.
     */
    private String age1, age2;
    private String profession1, profession2;
    /**
     * Shared by showAddress and showSelecetAddress, so values left by one picker are still present
     * when the other is opened on the same instance.
     */
    private String address1, address2;
    /**
     * Backing lists for the age adapters. The click handlers look up the picked item in these
     * fields by adapter position.
     */
    private List<AgeRangeValues> list1 = new ArrayList<>();
    private List<AgeRangeValues> list2 = new ArrayList<>();
    /**
     * Last item clicked in either age column. One field serves both columns, and it is overwritten
     * on every click.
     */
    private AgeRangeValues ageRangeValues;
    private ProfessionalRangeValues professionalRangeValues;

    /**
     * The default display, captured in each constructor. builder() uses its width as the minimum
     * width of the shell view.
     */
    private Display display;

    /**
     * Selects the screen built by setSheetItems when show() is called. With the one- and
     * two-argument constructors it stays 0, which matches no case, so the shell is shown without
     * new content.
     */
    private int dialogType;

    /**
     * Receives (code, position, payload) for most screens. Handlers call it without a null check,
     * so it must be set before the user can click.
     */
    private OnItemViewClickMixEvent onItemViewClickMixEvent;

    /**
     * Leaves type and dialogType at 0, so builder() docks the sheet at the bottom and show() adds
     * no content.
     */
    public UISheetDialog2(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    /**
     * Sets only the window placement. dialogType stays 0, so content must come from one of the
     * self-showing methods.
     */
    public UISheetDialog2(Context context,int type) {
        this.context = context;
        this.type = type;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    /**
     * The only constructor that sets dialogType, and so the one show() needs in order to pick a
     * screen.
     */
    public UISheetDialog2(Context context,int type,int dialogType) {
        this.context = context;
        this.type = type;
        this.dialogType = dialogType;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates the shell, finds the title, cancel and content views, and creates the Dialog with
     * the ActionSheetDialogStyle2 theme. It then positions the window according to type. It must
     * run before any other method, because they all rely on dialog or the views found here. It
     * returns this so calls can be chained.
     */
    public UISheetDialog2 builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.ui_view_actionsheet, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        // The cancel text closes the dialog directly, without reporting a code to either listener.
        // Because it skips dismiss(), the dialog field keeps its reference.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle2);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();


        // The attributes object is changed and then written back with setAttributes. Edits to it
        // on their own would not reach the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, with type 0 gravity becomes LEFT|BOTTOM and lp.width becomes the screen
        // width, giving a full-width bottom sheet. With type 1 the window is centered with zero
        // offsets, and its width is left as the theme sets it.
        if (type != 1) {
            dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            lp.width = Util.getScreenWidth(context);
        } else {
            dialogWindow.setGravity(Gravity.CENTER);
            lp.x = 0;
            lp.y = 0;
        }
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Makes the title visible and sets its text. It needs builder() to have run, since txt_title
     * is found there.
     */
    public UISheetDialog2 setTitle(String title) {
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }
    /**
     * Hides the title with GONE, so it takes no space in the layout.
     */
    public UISheetDialog2 hidTitle() {
        showTitle = false;
        txt_title.setVisibility(View.GONE);
        return this;
    }

    /**
     * Hides the cancel text with GONE. After that, the screen's own controls, or the cancel rules,
     * are the only way to close it.
     */
    public UISheetDialog2 hidCancel(){
        txt_cancel.setVisibility(View.GONE);
        return this;
    }

    /**
     * Passes straight to Dialog.setCancelable, which governs whether the back key closes the
     * dialog.
     */
    public UISheetDialog2 setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Passes to Dialog.setCanceledOnTouchOutside. A dialog closed this way also keeps its dialog
     * reference.
     */
    public UISheetDialog2 setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    /**
     * 设置菜单项
     */
    private void setSheetItems() {
        // Each case inflates its layout into the view field and first calls its show method to
        // wire controls. Only then does it replace the container's children with that view. A
        // dialogType with no case leaves the container unchanged.
        switch (dialogType) {
            case 10031:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_index_send_dynamics, null, false);
                showSendDynamicsDialog(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10029:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_live_invite_help, null, false);
                showLiveInviteHelp(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10017:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_live_invite, null, false);
                showLiveInvite(view);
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
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_live_invite_single, null, false);
                showLiveInviteSingle(view);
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
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_live_room_member_manage, null, false);
                showLiveRoomMemberManage(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10013:
                view = LayoutInflater.from(context).inflate(R.layout.ui_dialog_single_team_details, null, false);
                showSingleTeamDetails(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10021:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_giving_gift, null, false);
                showGiveGift(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10022:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_giving_gift_tips, null, false);
                showGiveGiftTips(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10023:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_red_woman_service_info, null, false);
                showRedWomanServiceInfo(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10020:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_anonymous_evaluation, null, false);
                showAnonymousEvaluation(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10015:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_share, null, false);
                showShare(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10025:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_chat_giving_gift, null, false);
                showChatGiveGift(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10012:
                // The same address layout is also used by showSelecetAddress, which wires it from
                // caller-supplied lists instead of CityDB.
                view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom_address, null, false);
                showAddress(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10032:
                view = LayoutInflater.from(context)
                        .inflate(R.layout.ui_view_push_live_invite, null, false);
                showPushLiveInvite(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            case 10016:
                view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom, null, false);
                showSelecetAgeRange(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            default:
                break;
        }
    }


    /**
     * 推送弹窗
     */
    public void showPushLiveInvite(View view) {
        // Used for dialogType 10032. The card's title view is found but not set, so it keeps
        // whatever text the layout supplies.
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView tvPushTitle = view.findViewById(R.id.tv_push_title);
        TextView tvPushContent = view.findViewById(R.id.tv_push_content);
        TextView btnRefuse = view.findViewById(R.id.btn_refuse);
        TextView btnAccept = view.findViewById(R.id.btn_accept);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // A centered card 60 dp narrower than the screen. Neither button dismisses:
        // UI_SHEET_PUSH_LIVE_INVITE_REFUSE is sent for refuse and UI_SHEET_PUSH_LIVE_INVITE_ACCEPT
        // for accept.
        param.width = Util.getScreenWidth(context)- Util.dip2px(context,60);
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);
        // The content text is a fixed literal and is not built from any caller data.
        tvPushContent.setText("红娘xxx邀请您参加视频直播相亲");
        // Both buttons call onAlertEventListener, not the mix listener, so setOnAlertEventListener
        // is the setter this screen needs.
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_PUSH_LIVE_INVITE_REFUSE);
            }
        });
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_PUSH_LIVE_INVITE_ACCEPT);
            }
        });
    }



    /**
     * Each option reports its code, UI_SHEET_OPEN_LIVE for open live and UI_SHEET_SEND_DYNAMICS
     * for send dynamics, and then dismisses.
     */
    public void showSendDynamicsDialog(View view) {
        // Used for dialogType 10031. It shares its layout with showSendDynamics, which differs in
        // that its options do not dismiss.
        LinearLayout layoutOpenLive = view.findViewById(R.id.layout_open_live);
        LinearLayout layoutSendDynamics = view.findViewById(R.id.layout_send_dynamics);
        // The close icon only dismisses and sends no code, unlike the close icons in the screens
        // that use the mix listener.
        ImageView imgClose = view.findViewById(R.id.img_close);
        layoutOpenLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_OPEN_LIVE);
                dismiss();
            }
        });
        layoutSendDynamics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SEND_DYNAMICS);
                dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }



    /**
     * 年龄范围
     */
    public void setAgeRange1(List<AgeRangeValues> list) {
        // Passes a list to the left age adapter. It requires showSelecetAgeRange to have run, or
        // adapter1 is still null.
        adapter1.setAgeRange(list);
    }
    /**
     * The right-column counterpart of setAgeRange1, with the same precondition on adapter2.
     */
    public void setAgeRange2(List<AgeRangeValues> list) {
        adapter2.setAgeRange(list);
    }



    /**
     * Used for dialogType 10016. It builds two vertical age columns and a confirm button, and
     * sizes the card from the screen width.
     */
    public void showSelecetAgeRange(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView rvLeft = view.findViewById(R.id.rv_left);
        RecyclerView rvRight = view.findViewById(R.id.rv_right);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // If dip2px(60) gives 180 on a 1080-pixel-wide screen, the width is 900. The next line
        // then gives 900*400/315 = 1142 after integer division, keeping the card's ratio near
        // 315:400.
        param.width = Util.getScreenWidth(context)- Util.dip2px(context,60);
        param.height = (Util.getScreenWidth(context)- Util.dip2px(context,60))*400/315;
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);
        tvTitle.setText("修改年龄");
        adapter1 = new SelectAgeRangeAdapter(context,list1);
        rvLeft.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvLeft.setAdapter(adapter1);
        adapter2 = new SelectAgeRangeAdapter(context,list2);
        rvRight.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvRight.setAdapter(adapter2);

        // A click stores the age text of the item at that position in list1. A null item leaves
        // age1 as it was.
        adapter1.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                ageRangeValues = list1.get(position);
                if (ageRangeValues !=null){
                    age1 = ageRangeValues.getAge();
                }
            }
        });
        // The right column does the same with list2 and age2. Neither column changes the other, so
        // the pair can be picked in any order.
        adapter2.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                ageRangeValues = list2.get(position);
                if (ageRangeValues !=null){
                    age2 = ageRangeValues.getAge();
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                // A column that was never clicked still holds null, and StringBuffer.append writes
                // the word "null". For example, age1 "20" with no right pick sends "20-null".
                // Nothing checks order or emptiness before USER_SELECT_AGE goes out.
                stringBuffer.append(age1).append("-").append(age2);
                // The position argument is always 0 here, and the joined text is the payload.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_AGE,0,stringBuffer.toString());
                dismiss();
            }
        });
    }










    /**
     * 发布动态或开播
     */
    public void showSendDynamics() {
        // Builds the send-dynamics layout itself, so it works whatever dialogType is. The two
        // options report through onAlertEventListener and leave the dialog open, while the close
        // icon dismisses it.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_view_index_send_dynamics, null, false);
        view.findViewById(R.id.layout_open_live).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_OPEN_LIVE);
            }
        });
        view.findViewById(R.id.layout_send_dynamics).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SEND_DYNAMICS);
            }
        });
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        // Needs the dialog created by builder(). After dismiss() the field is null, so builder()
        // must run again before this is called.
        dialog.show();
    }

    /**
     * 分享
     */
    public void showShare(View view) {
        // The four share targets report UI_SHEET_SHARE_ITEM1 to UI_SHEET_SHARE_ITEM4 and leave the
        // dialog open.
        view.findViewById(R.id.shareWx).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM1);
            }
        });
        view.findViewById(R.id.shareWxZone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM2);
            }
        });
        view.findViewById(R.id.shareQQ).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM3);
            }
        });
        view.findViewById(R.id.shareQQZone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM4);
            }
        });
        // Replaces any earlier content, so only the share panel is visible.
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        dialog.show();
    }


    /**
     * Builds and shows its own layout, independent of dialogType. The two lists passed in back the
     * columns, and the click positions index into them. Confirm reports under
     * USER_SELECT_PROFESSION, the same code (8004) as the age picker's USER_SELECT_AGE, so the
     * listener has to know which picker it opened.
     */
    public void showSelecetProfessional(List<ProfessionalRangeValues> list1,List<ProfessionalRangeValues> list2) {
        // The layout is the same two-column one the age picker uses, so the same view ids apply.
        View view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom, null, false);
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView rvLeft = view.findViewById(R.id.rv_left);
        RecyclerView rvRight = view.findViewById(R.id.rv_right);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // It uses the same sizing as the age picker: screen width minus 60 dp, with height in a
        // 400:315 ratio to that width.
        param.width = Util.getScreenWidth(context)- Util.dip2px(context,60);
        param.height = (Util.getScreenWidth(context)- Util.dip2px(context,60))*400/315;
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);
        tvTitle.setText("职业");
        // The adapters take the caller's lists directly, and the click handlers below read from
        // those same parameters by position.
        professionalAdapter1 = new SelectProfessionalAdapter(context,list1);
        rvLeft.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvLeft.setAdapter(professionalAdapter1);
        professionalAdapter2 = new SelectProfessionalAdapter(context,list2);
        rvRight.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvRight.setAdapter(professionalAdapter2);
        // A click stores the item's name in profession1. The shared professionalRangeValues field
        // is overwritten by clicks in either column.
        professionalAdapter1.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                professionalRangeValues = list1.get(position);
                if (professionalRangeValues !=null){
                    profession1 = professionalRangeValues.getName();
                }
            }
        });
        professionalAdapter2.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                professionalRangeValues = list2.get(position);
                if (professionalRangeValues !=null){
                    profession2 = professionalRangeValues.getName();
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joined the same way as the age confirm, so with only the left column picked the
                // payload reads like "Teacher-null".
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(profession1).append("-").append(profession2);
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_PROFESSION,0,stringBuffer.toString());
                dismiss();
            }
        });
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        dialog.show();
    }

    /**
     * 单身圈详情
     */
    public void setSingleTeamDetails(List<SingleTeamMemberValues> list) {
        // Needs singleTeamDetailsAdapter from showSingleTeamDetails or showUserJoinSingleTeam, and
        // has no null check. Whichever of the two ran last owns the adapter.
        singleTeamDetailsAdapter.setData(list);
    }

    /**
     * Used for dialogType 10013. The width is the screen width minus 90 dp, but the height is
     * derived from the screen width minus 60 dp. On a 1080-pixel screen where 90 dp is 270 and 60
     * dp is 180, that gives 810 wide and 900*445/285 = 1405 high.
     */
    public void showSingleTeamDetails(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView imgClose = view.findViewById(R.id.img_close);
        RecyclerView rvData = view.findViewById(R.id.rv_data);
        TextView btnExitSingleTeam = view.findViewById(R.id.btn_exit_single_team);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context) - Util.dip2px(context, 90);
        param.height = (Util.getScreenWidth(context) - Util.dip2px(context, 60)) * 445 / 285;
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);

        // Group id 3 hides the exit button. Every other value shows it.
        if (UserUtils.getGroupId() == 3) {
            btnExitSingleTeam.setVisibility(View.GONE);
        } else {
            btnExitSingleTeam.setVisibility(View.VISIBLE);
        }

        // Replaces the adapter field, so a later setSingleTeamDetails call fills this list.
        singleTeamDetailsAdapter = new SingleTeamDetailsAdapter(context, singleTeamMemberList, 1);
        rvData.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvData.setAdapter(singleTeamDetailsAdapter);
        // The title text comes from the object returned by SingleTeamFragment.newInstance("").
        tvTitle.setText(SingleTeamFragment.newInstance("").getSingleTeamDialogTitle());

        singleTeamDetailsAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object object) {
                // Code 6002 is forwarded with the item cast to SingleTeamMemberValues, then the
                // dialog closes. Code 10014 only recounts the title from the adapter's data, so 3
                // members give the label followed by （3）. Any other code is ignored.
                switch (code) {
                    case 6002:
                        onItemViewClickMixEvent.clickEvent(code, position, (SingleTeamMemberValues) object);
                        dismiss();
                        break;
                    case 10014:
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("单身团（").append(singleTeamDetailsAdapter.getData().size()).append("）");
                        tvTitle.setText(stringBuffer.toString());
                        break;
                }
            }
        });



        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports UI_DIALOG_CLOSE before dismissing. Every close control in this class that
                // dismisses uses that code.
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

        // Reports USER_EXIT_SINGLE_TEAM with no payload, then closes.
        btnExitSingleTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_EXIT_SINGLE_TEAM, -1, null);
                dismiss();
            }
        });

    }

    /**
     * Used for dialogType 10024. It has the same sizing, adapter and item handling as
     * showSingleTeamDetails, but with a join button, and its title is counted at once instead of
     * being fetched.
     */
    public void showUserJoinSingleTeam(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView imgClose = view.findViewById(R.id.img_close);
        RecyclerView rvData = view.findViewById(R.id.rv_data);
        TextView btnJoinSingleTeam = view.findViewById(R.id.btn_join_single_team);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context) - Util.dip2px(context, 90);
        param.height = (Util.getScreenWidth(context) - Util.dip2px(context, 60)) * 445 / 285;
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);
        // As with the exit button, group id 3 hides the join button.
        if (UserUtils.getGroupId() == 3) {
            btnJoinSingleTeam.setVisibility(View.GONE);
        } else {
            btnJoinSingleTeam.setVisibility(View.VISIBLE);
        }
        singleTeamDetailsAdapter = new SingleTeamDetailsAdapter(context, singleTeamMemberList, 1);
        rvData.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvData.setAdapter(singleTeamDetailsAdapter);
        StringBuffer stringBuffer = new StringBuffer();
        // The count is taken right after the adapter is built from singleTeamMemberList. While
        // that list is still empty, the title shows 0 until a 10014 event recounts it.
        stringBuffer.append("单身团（").append(singleTeamDetailsAdapter.getData().size()).append("）");
        tvTitle.setText(stringBuffer.toString());

        singleTeamDetailsAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object object) {
                switch (code) {
                    case 6002:
                        onItemViewClickMixEvent.clickEvent(code, position, (SingleTeamMemberValues) object);
                        dismiss();
                        break;
                    case 10014:
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("单身团（").append(singleTeamDetailsAdapter.getData().size()).append("）");
                        tvTitle.setText(stringBuffer.toString());
                        break;
                }
            }
        });



        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });
        btnJoinSingleTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_JOIN_SINGLE_TEAM, -1, null);
                dismiss();
            }
        });
    }


    /**
     * 单身圈在线成员
     */
    public void setLiveInRoomMembers(List<LiveRoomMemberValues> list) {
        // Does nothing when the adapter does not exist yet, so data set before showLiveInvite or
        // showLiveInviteHelp is dropped, not queued.
        if (liveInRoomMembersAdapter != null) {
            liveInRoomMembersAdapter.setData(list);
        }
    }

    /**
     * 单身圈在线单身用户列表
     */
    public void setLiveInviteSingleTeamMembers(List<SingleTeamMemberValues> list) {
        // Also silently ignored before showLiveInvite or showLiveInviteSingle has created the
        // adapter.
        if (liveInviteSingleTeamMembersAdapter != null) {
            liveInviteSingleTeamMembersAdapter.setData(list);
        }
    }

    /**
     * Used for dialogType 10017. The context must be a LiveRoomInfoActivity, because it supplies
     * the title and the data fetches. The card is the screen width minus 30 dp, with height in a
     * 511:345 ratio.
     */
    public void showLiveInvite(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView imgClose = view.findViewById(R.id.img_close);
        TextView btnInLive = view.findViewById(R.id.btn_in_live);
        TextView btnInSingleTeam = view.findViewById(R.id.btn_in_single_team);
        VerticalRecyclerView rvLiveMembers = view.findViewById(R.id.rv_live_members);
        VerticalRecyclerView rvSingleTeamMembers = view.findViewById(R.id.rv_single_team_members);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context) - Util.dip2px(context, 30);
        param.height = (Util.getScreenWidth(context) - Util.dip2px(context, 30)) * 511 / 345;
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);

        tvTitle.setText(((LiveRoomInfoActivity) context).getDialogTitle());

        // Both adapters start from the class's shared lists and are refilled by the set methods
        // above once the activity has data.
        liveInRoomMembersAdapter = new LiveInRoomMembersAdapter(context, liveInRoomMembersList);
        rvLiveMembers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvLiveMembers.setAdapter(liveInRoomMembersAdapter);

        liveInviteSingleTeamMembersAdapter = new LiveInviteSingleTeamMembersAdapter(context, singleTeamMemberList);
        rvSingleTeamMembers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvSingleTeamMembers.setAdapter(liveInviteSingleTeamMembersAdapter);

        // LIVE_DELETE_MEMBER and USER_TODO_USER_DETAILS are forwarded with the payload cast to
        // SingleTeamMemberValues, so the adapter must pass that type. Neither closes the dialog,
        // and other codes are dropped.
        liveInRoomMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object object) {
                switch (code) {
                    case POPConfig.LIVE_DELETE_MEMBER:
                        onItemViewClickMixEvent.clickEvent(code, position, (SingleTeamMemberValues) object);

                        break;
                    case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(code, position, (SingleTeamMemberValues) object);
                        break;
                }
            }
        });

        // Forwards invite and detail codes from the single-team list the same way, again without
        // dismissing.
        liveInviteSingleTeamMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object object) {
                switch (code) {
                    case POPConfig.LIVE_INVITE_SINGLE_MEMBER:
                        onItemViewClickMixEvent.clickEvent(code, position, (SingleTeamMemberValues) object);
                        break;
                    case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(code, position, (SingleTeamMemberValues) object);
                        break;
                }
            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

        // Makes this tab look selected and the other unselected, shows the room list and asks the
        // activity for members. setLiveInRoomMembers is the setter that fills this list.
        btnInLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnInLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btnInLive.setTextColor(context.getResources().getColor(R.color.bgColor_black));
                btnInSingleTeam.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btnInSingleTeam.setTextColor(context.getResources().getColor(R.color.textcolor_gray_99));
                rvLiveMembers.setVisibility(View.VISIBLE);
                rvSingleTeamMembers.setVisibility(View.GONE);

                ((LiveRoomInfoActivity) context).getLiveRoomMembers();
            }
        });

        // The mirror tab. It shows the single-team list and asks the activity for it, and
        // setLiveInviteSingleTeamMembers fills it.
        btnInSingleTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnInSingleTeam.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btnInSingleTeam.setTextColor(context.getResources().getColor(R.color.bgColor_black));
                btnInLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btnInLive.setTextColor(context.getResources().getColor(R.color.textcolor_gray_99));

                rvLiveMembers.setVisibility(View.GONE);
                rvSingleTeamMembers.setVisibility(View.VISIBLE);

                ((LiveRoomInfoActivity) context).getUserSingleTeamList();
            }
        });

    }

    /**
     * 单身圈在线单身用户列表
     */
    public void setServiceInviteSingleTeamMembers(List<SingleTeamMemberValues> list) {
        // Writes to the same adapter field as setLiveInviteSingleTeamMembers. Whichever invite
        // screen was wired last receives the data.
        if (liveInviteSingleTeamMembersAdapter != null) {
            liveInviteSingleTeamMembersAdapter.setData(list);
        }
    }

    /**
     * Used for dialogType 10030. Here the context must be a UserRedWomanServiceListActivity, which
     * supplies the title. The card keeps the 30 dp margin, with height in a 466:345 ratio.
     */
    public void showLiveInviteSingle(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView imgClose = view.findViewById(R.id.img_close);
        VerticalRecyclerView rvSingleTeamMembers = view.findViewById(R.id.rv_single_team_members);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context) - Util.dip2px(context, 30);
        param.height = (Util.getScreenWidth(context) - Util.dip2px(context, 30)) * 466 / 345;
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);

        tvTitle.setText(((UserRedWomanServiceListActivity) context).getSingleTeamDialogTitle());

        liveInviteSingleTeamMembersAdapter = new LiveInviteSingleTeamMembersAdapter(context, singleTeamMemberList);
        rvSingleTeamMembers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvSingleTeamMembers.setAdapter(liveInviteSingleTeamMembersAdapter);

        liveInviteSingleTeamMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object object) {
                switch (code) {
                    case POPConfig.LIVE_INVITE_SINGLE_MEMBER:
                        onItemViewClickMixEvent.clickEvent(code, position, (SingleTeamMemberValues) object);
                        break;
                    case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(code, position, (SingleTeamMemberValues) object);
                        break;
                }
            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

    }


    /**
     * 邀请帮助
     */
    public void setFriendsList(List<FriendValue> list) {
        // Ignored until showLiveInviteHelp has built the friends adapter.
        if (liveRoomFriendsAdapter != null) {
            liveRoomFriendsAdapter.setData(list);
        }
    }

    /**
     * Shares the adapter field with setLiveInRoomMembers, so either setter fills the room list
     * that is currently wired.
     */
    public void setLiveInviteHelpInRoomMembers(List<LiveRoomMemberValues> list) {
        if (liveInRoomMembersAdapter != null) {
            liveInRoomMembersAdapter.setData(list);
        }
    }

    /**
     * Used for dialogType 10029. It has the same size and title source as showLiveInvite, but its
     * second tab lists friends and it requires a LiveRoomInfoActivity context.
     */
    public void showLiveInviteHelp(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView imgClose = view.findViewById(R.id.img_close);
        TextView btnInLive = view.findViewById(R.id.btn_in_live);
        TextView btnFriend = view.findViewById(R.id.btn_friend);
        VerticalRecyclerView rvMembers = view.findViewById(R.id.rv_members);
        VerticalRecyclerView rvFriends = view.findViewById(R.id.rv_friends);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context) - Util.dip2px(context, 30);
        param.height = (Util.getScreenWidth(context) - Util.dip2px(context, 30)) * 511 / 345;
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);

        tvTitle.setText(((LiveRoomInfoActivity) context).getDialogTitle());

        liveInRoomMembersAdapter = new LiveInRoomMembersAdapter(context, liveInRoomMembersList);
        rvMembers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMembers.setAdapter(liveInRoomMembersAdapter);

        liveRoomFriendsAdapter = new LiveRoomFriendsAdapter(context, friendsList);
        rvFriends.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvFriends.setAdapter(liveRoomFriendsAdapter);

        // Room-member events are cast to SingleTeamMemberValues and friend events below to
        // FriendValue before forwarding. Only the listed codes pass through, and none of them
        // closes the dialog.
        liveInRoomMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object object) {
                switch (code) {
                    case POPConfig.LIVE_INVITE_ROOM_MEMBER:
                        onItemViewClickMixEvent.clickEvent(code, position, (SingleTeamMemberValues) object);
                        break;
                    case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(code, position, (SingleTeamMemberValues) object);
                        break;
                }
            }
        });

        liveRoomFriendsAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object object) {
                switch (code) {
                    case POPConfig.LIVE_INVITE_HELP_FRIEND:
                        onItemViewClickMixEvent.clickEvent(code, position, (FriendValue) object);
                        break;
                    case POPConfig.USER_TODO_USER_FRIEND_DETAILS:
                        onItemViewClickMixEvent.clickEvent(code, position, (FriendValue) object);
                        break;
                }
            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

        // Tab switching restyles both buttons, swaps which list is visible and asks the activity
        // to refetch. The lists are not cleared first, so older rows stay until new data arrives.
        btnInLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnInLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btnInLive.setTextColor(context.getResources().getColor(R.color.bgColor_black));
                btnFriend.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btnFriend.setTextColor(context.getResources().getColor(R.color.textcolor_gray_99));
                rvMembers.setVisibility(View.VISIBLE);
                rvFriends.setVisibility(View.GONE);

                ((LiveRoomInfoActivity) context).getLiveRoomMembers();
            }
        });

        btnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnFriend.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btnFriend.setTextColor(context.getResources().getColor(R.color.bgColor_black));
                btnInLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btnInLive.setTextColor(context.getResources().getColor(R.color.textcolor_gray_99));

                rvMembers.setVisibility(View.GONE);
                rvFriends.setVisibility(View.VISIBLE);

                ((LiveRoomInfoActivity) context).getFriendList();
            }
        });

    }


    /**
     * 直播管理对话框
     */
    public void showLiveRoomManage(View view) {
        // Used for dialogType 10018. The field is pre-filled with
        // String.valueOf(UserUtils.getUserShangmai()), so it starts with the stored value in text
        // form.
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView imgClose = view.findViewById(R.id.img_close);
        TextView edOnTalkRose = view.findViewById(R.id.ed_on_talk_rose);
        TextView btnSave = view.findViewById(R.id.btn_save);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);

        edOnTalkRose.setText(String.valueOf(UserUtils.getUserShangmai()));

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input shows a toast. Otherwise the trimmed text goes
                // out as LIVE_ROOM_MANAGE, and the dialog stays open.
                if (TextUtils.isEmpty(edOnTalkRose.getText().toString().trim())) {
                    ToastUtils.toastText("玫瑰数量不能为空");
                } else {
                    onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_MANAGE, -1, edOnTalkRose.getText().toString().trim());
                }

            }
        });


    }

    /**
     * 直播室成员管理
     **/

    private CircleImageView imgUserAvatar;
    /**
     * These views are captured by showLiveRoomMemberManage so setUserInfoData can fill them later.
     * Until that screen is wired they are null.
     */
    private ImageView imgClose;
    private TextView tvUserNickName;
    private TextView tvUserAge;
    private TextView tvUserAddress;
    private TextView tvUserSingleCertification;
    private TextView tvUserSign;

    /**
     * Does nothing for null input. A blank name or sign leaves the layout's text in place, and a
     * blank age shows "0". A blank province hides the address view, and a nonzero single flag
     * shows the certification badge.
     */
    public void setUserInfoData(UserDetailsValues userDetailsValues) {
        if (userDetailsValues != null) {
            if (!TextUtils.isEmpty(userDetailsValues.getName())) {
                tvUserNickName.setText(userDetailsValues.getName());
            }
            Drawable drawableSexFemale = context.getResources().getDrawable(R.mipmap.icon_sex_famel);
            Drawable drawableSexMale = context.getResources().getDrawable(R.mipmap.icon_man);
            drawableSexFemale.setBounds(Util.dip2px(context, 3), 0, 0, 0);
            drawableSexMale.setBounds(Util.dip2px(context, 3), 0, 0, 0);
            // Only sex 1 gets the male badge and background. Any other value, such as 0 or 2, gets
            // the female style.
            if (userDetailsValues.getSex() != 1) {
                tvUserAge.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
                tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawableSexFemale, null, null, null);
            } else {
                tvUserAge.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);
                tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawableSexMale, null, null, null);
            }

            tvUserAge.setText(
                    TextUtils.isEmpty(userDetailsValues.getAge()) ?
                            "0" : userDetailsValues.getAge());

            tvUserAddress.setText(TextUtils.isEmpty(userDetailsValues.getProvince()) ?
                    "" : userDetailsValues.getProvince());
            tvUserAddress.setVisibility(TextUtils.isEmpty(userDetailsValues.getProvince()) ?
                    View.GONE : View.VISIBLE);

            tvUserSingleCertification.setVisibility(userDetailsValues.getSingle() != 0 ?
                    View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(userDetailsValues.getSign())) {
                tvUserSign.setText(userDetailsValues.getSign());
            }


        }
    }

    /**
     * Used for dialogType 10019. It is sized to the screen width minus 80 dp with no fixed height.
     * It must run before setUserInfoData, because it assigns the view fields that method writes
     * to.
     */
    public void showLiveRoomMemberManage(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        imgUserAvatar = view.findViewById(R.id.img_user_avatar);
        imgClose = view.findViewById(R.id.img_close);
        tvUserNickName = view.findViewById(R.id.tv_user_nick_name);
        tvUserAge = view.findViewById(R.id.tv_user_age);
        tvUserAddress = view.findViewById(R.id.tv_user_address);
        tvUserSingleCertification = view.findViewById(R.id.tv_user_single_certification);
        tvUserSign = view.findViewById(R.id.tv_user_sign);
        TextView btnForbidden = view.findViewById(R.id.btn_forbidden);
        TextView btnLeaveOut = view.findViewById(R.id.btn_leave_out);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context) - Util.dip2px(context, 80);
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });

        btnForbidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LIVE_ROOM_MEMBER_FORBIDDEN and LIVE_ROOM_MEMBER_LEAVE_OUT leave the dialog open.
                // Closing is up to the listener.
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_MEMBER_FORBIDDEN, -1, null);
            }
        });

        btnLeaveOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_MEMBER_LEAVE_OUT, -1, null);
            }
        });
    }










    /**
     *  匿名评价
     */
    public void showAnonymousEvaluation(View view) {
        // Used for dialogType 10020. The root's size is not changed, so the layout's own
        // dimensions apply. Only the close icon dismisses.
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        ImageView imgClose = view.findViewById(R.id.img_close);
        LinearLayout layoutSatisfied = view.findViewById(R.id.layout_satisfied);
        LinearLayout layoutDissatisfied = view.findViewById(R.id.layout_dissatisfied);
        EditText edEvaluationContent = view.findViewById(R.id.ed_evaluation_content);
        TextView btnSubmit = view.findViewById(R.id.btn_submit);


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE,-1,null);
                dismiss();
            }
        });

        layoutSatisfied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These only report ANONYMOUS_EVALUATION_SATISFIED and
                // ANONYMOUS_EVALUATION_DISSATISFIED. Submit sends the trimmed text alone under
                // ANONYMOUS_EVALUATION, even when it is empty.
                onItemViewClickMixEvent.clickEvent(POPConfig.ANONYMOUS_EVALUATION_SATISFIED,-1,null);
            }
        });

        layoutDissatisfied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.ANONYMOUS_EVALUATION_DISSATISFIED,-1,null);
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.ANONYMOUS_EVALUATION,-1,edEvaluationContent.getText().toString().trim());
            }
        });

    }


    /**
     * 赠送礼物
     **/
    private GiftAdapter giftAdapter;
    /**
     * The starting list for each GiftAdapter built here. giftValues holds the gift last picked in
     * the live-room gift screen.
     */
    private List<GiftValues> giftList = new ArrayList<>();
    private GiftValues giftValues;

    /**
     * Needs giftAdapter from showGiveGift or showChatGiveGift, and has no null check.
     */
    public void setGiftListData(List<GiftValues> list) {
        giftAdapter.setData(list);
    }

    /**
     * Used for dialogType 10021. The card is a square as wide as the screen. Gifts fill a
     * four-column grid with 8 dp item spacing, and both tabs reload that same grid through the
     * activity.
     */
    public void showGiveGift(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        CircleImageView imgUserAvatar = view.findViewById(R.id.img_user_avatar);
        TextView tvUserNickName = view.findViewById(R.id.tv_user_nick_name);
        TextView btnUserHomePage = view.findViewById(R.id.btn_user_home_page);
        TextView btnCommonGift = view.findViewById(R.id.btn_common_gift);
        TextView btnVipGift = view.findViewById(R.id.btn_vip_gift);
        VerticalRecyclerView rvCommonGift = view.findViewById(R.id.rv_common_gift);
        VerticalRecyclerView rvVipGift = view.findViewById(R.id.rv_vip_gift);
        TextView tvRoseNum = view.findViewById(R.id.tv_rose_num);
        TextView btnGiveGift = view.findViewById(R.id.btn_give_gift);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context);
        param.height = Util.getScreenWidth(context);
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);

        giftAdapter = new GiftAdapter(context, giftList);
        rvCommonGift.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(context, 8)));
        rvCommonGift.setLayoutManager(new GridLayoutManager(context, 4));
        rvCommonGift.setAdapter(giftAdapter);

        giftAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // The selection is kept as the gift object, so it still refers to the same gift
                // after a tab switch reloads the list.
                giftValues = giftAdapter.getData().get(position);
                if (giftValues != null) {
                    // Shows the chosen gift's rose count followed by a unit suffix.
                    tvRoseNum.setText(giftAdapter.getData().get(position).getRose() + "支");
                }
            }
        });

        btnUserHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_HOME_PAGE, -1, null);
            }
        });
        btnCommonGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCommonGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
                btnVipGift.setBackground(null);
                ((LiveRoomInfoActivity) context).getGiftList(1);
            }
        });
        btnVipGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCommonGift.setBackground(null);
                btnVipGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
                ((LiveRoomInfoActivity) context).getGiftList(2);
            }
        });
        // Sends LIVE_ROOM_GIVE_GIFT with the selected gift and keeps the dialog open. With nothing
        // picked yet it only shows a toast.
        btnGiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftValues != null) {
                    onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_GIVE_GIFT, -1, giftValues);
                } else {
                    ToastUtils.toastText("请选择礼物");
                }
            }
        });

    }

    /**
     * 聊天赠送礼物
     */
    public void showChatGiveGift(View view) {
        // Used for dialogType 10025. It uses the same square grid as showGiveGift, but it tracks
        // the selection by position and reports every pick as it happens.
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        CircleImageView imgUserAvatar = view.findViewById(R.id.img_user_avatar);
        TextView tvUserNickName = view.findViewById(R.id.tv_user_nick_name);
        TextView btnUserHomePage = view.findViewById(R.id.btn_user_home_page);
        TextView btnCommonGift = view.findViewById(R.id.btn_common_gift);
        TextView btnVipGift = view.findViewById(R.id.btn_vip_gift);
        VerticalRecyclerView rvGift = view.findViewById(R.id.rv_gift);
        TextView tvRoseNum = view.findViewById(R.id.tv_rose_num);
        TextView btnGiveGift = view.findViewById(R.id.btn_give_gift);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context);
        param.height = Util.getScreenWidth(context);
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);

        giftAdapter = new GiftAdapter(context, giftList);
        rvGift.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(context, 8)));
        rvGift.setLayoutManager(new GridLayoutManager(context, 4));
        rvGift.setAdapter(giftAdapter);

        // A local list captured by the handlers below. It is cleared before each add, so it holds
        // at most one position, the latest click.
        List<Integer> positionList = new ArrayList<>();
        giftAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                positionList.clear();
                positionList.add(position);
                tvRoseNum.setText(giftAdapter.getData().get(position).getRose() + "支");
                // Each pick is reported as 40015 with its position, and give sends
                // CHAT_GIVE_GIFT_CONFIRM with the same position. The position refers to the list shown
                // at click time.
                onItemViewClickMixEvent.clickEvent(40015, position, null);
            }
        });

        btnUserHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_HOME_PAGE, -1, null);
            }
        });

        // Unlike showGiveGift, the unselected tab gets the trans10 background here instead of
        // none. These handlers also cast the context to LiveRoomInfoActivity.
        btnCommonGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCommonGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
                btnVipGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans10_5));
                ((LiveRoomInfoActivity) context).getGiftList(1);
            }
        });
        btnVipGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCommonGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans10_5));
                btnVipGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
                ((LiveRoomInfoActivity) context).getGiftList(2);
            }
        });
        btnGiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means no gift was clicked since the screen was built, so it shows
                // a toast and sends nothing.
                if (positionList.size() == 0) {
                    ToastUtils.toastText("请选择礼物");
                    return;
                }
                onItemViewClickMixEvent.clickEvent(POPConfig.CHAT_GIVE_GIFT_CONFIRM, positionList.get(0), null);
            }
        });

    }




    /**
     *  赠送礼物提示
     */
    private boolean isCheck;
    /**
     * Used for dialogType 10022. isCheck is an instance field, so it starts false and keeps its
     * last value if this screen is rebuilt on the same object.
     */
    public void showGiveGiftTips(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        ImageView imgClose = view.findViewById(R.id.img_close);
        LinearLayout layoutNoView = view.findViewById(R.id.layout_no_view);
        ImageView imgSelect = view.findViewById(R.id.img_select);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context)- Util.dip2px(context,80);
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);
        layoutNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the tick image to match. The flag is never
                // sent to the listener.
                isCheck = !isCheck;
                if (isCheck){
                    imgSelect.setImageResource(R.mipmap.icon_login_for_mobile_selected);
                }else {
                    imgSelect.setImageResource(R.mipmap.icon_login_for_mobile_unselected);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports LIVE_ROOM_GIVE_GIFT_QUICK and leaves the dialog open.
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_GIVE_GIFT_QUICK, -1, null);
            }
        });
    }


    /**
     * 红娘服务信息
     */
    public void showRedWomanServiceInfo(View view) {
        // Used for dialogType 10023. The pay button's label and the tips view are chosen once,
        // here, by whether the user's income is blank, and the service details come from the
        // LiveRoomInfoActivity context.
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        ImageView imgClose = view.findViewById(R.id.img_close);
        TextView tvServiceContent = view.findViewById(R.id.tv_service_content);
        TextView tvServiceTimes = view.findViewById(R.id.tv_service_times);
        TextView btnPay = view.findViewById(R.id.btn_pay);
        TextView tvTips = view.findViewById(R.id.tv_tips);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);


        if (TextUtils.isEmpty(UserUtils.getUserIncome())) {
            btnPay.setText("去完善年收入");
            tvTips.setVisibility(View.VISIBLE);
        } else {
            btnPay.setText("付款");
            tvTips.setVisibility(View.GONE);
        }

        MatchMakerServiceValues matchMakerServiceValues = ((LiveRoomInfoActivity) context).getRedWomanServiceValues();
        // With no service values, both text views keep the layout's text. A blank service content
        // alone also leaves its view unchanged.
        if (matchMakerServiceValues != null) {
            if (!TextUtils.isEmpty(matchMakerServiceValues.getService_content())) {
                tvServiceContent.setText(matchMakerServiceValues.getService_content());
            }
            tvServiceTimes.setText(matchMakerServiceValues.getService_num());
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE, -1, null);
                dismiss();
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Income is read again at click time, so the code sent, LIVE_ROOM_CHANGE_USER_INCOME or
                // LIVE_ROOM_PAY_SERVICE_INFO, follows the current value.
                if (TextUtils.isEmpty(UserUtils.getUserIncome())) {
                    onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_CHANGE_USER_INCOME, -1, null);
                } else {
                    onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_PAY_SERVICE_INFO, -1, null);
                }

            }
        });

    }



    /**
     *  选择地址
     */
    private CityAdapter proviceAdapter;
    /**
     * Province and city adapters for showAddress, both filled from CityDB.
     */
    private CityAdapter cityAdapter;

    /**
     * 第一级地址bean
     */
    public CityCache leve1Bean = null;

    /**
     * 第二级地址bean
     */
    public CityCache leve2Bean = null;


    /**
     * 第三级地址bean
     */
    public CityCache leve3Bean = null;

    /**
     * Used for dialogType 10012. addData1 preselects the first province and its first city, so
     * confirm works without any click. Unlike showSelecetAddress, confirm here leaves the dialog
     * open.
     */
    public void showAddress(View view) {
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView rvLeft = view.findViewById(R.id.rv_left);
        RecyclerView rvRight = view.findViewById(R.id.rv_right);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
        param.height = (Util.getScreenWidth(context) - Util.dip2px(context, 60)) * 400 / 315;
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);
        tvTitle.setText("修改所在地");
        proviceAdapter = new CityAdapter(context);
        rvLeft.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvLeft.setAdapter(proviceAdapter);
        cityAdapter = new CityAdapter(context);
        rvRight.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvRight.setAdapter(cityAdapter);

        // Must run after both adapters are created, because it fills both.
        addData1();


        proviceAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // Picking a province highlights it and reloads cities. addData2 then resets the
                // city to the new province's first. If that province has no cities, leve2Bean and
                // address2 keep the previous province's values.
                CityCache item = proviceAdapter.getItem(position);
                if (item != null) {
                    leve1Bean = item;
                    proviceAdapter.setCache(item);
                    address1 = item.getName();
                    addData2();
                }
            }
        });


        cityAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                CityCache item = cityAdapter.getItem(position);
                if (item != null) {
                    leve2Bean = item;
                    cityAdapter.setCache(item);
                    address2 = item.getName();
                }
            }
        });

        // The string is built before the check, but it is only sent when both levels are set. With
        // no CityDB data both stay null and a toast appears.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(address1).append("-").append(address2);
                if (leve1Bean == null  || leve2Bean == null) {
                    ToastUtils.toastText("请选择城市");
                    return;
                }
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_ADDRESS, 0, stringBuffer.toString());
            }
        });

    }


    /**
     * 添加数据1
     */
    public void addData1() {
        // Clears the province list and reloads level one. When CityDB returns nothing it returns
        // early, leaving leve1Bean unchanged.
        proviceAdapter.clear();
        List<CityCache> level1 = CityDB.getInstance().getLevel1();
        if (level1 == null || level1.size() == 0) {
            return;
        }
        //设置默认
        proviceAdapter.addData(level1);
        // Defaults to the first province, so a province must exist before addData2 is called.
        // addData2 reads leve1Bean's item code.
        leve1Bean = level1.get(0);
        address1 = leve1Bean.getName();
        cityAdapter.addData(level1);
        proviceAdapter.setCache(leve1Bean);
        addData2();
    }

    /**
     * 添加数据2
     */
    public void addData2() {
        // The city column is cleared first, so stale cities never mix with the new province's.
        // leve1Bean must be non-null here.
        cityAdapter.clear();

        List<CityCache> level2 = CityDB.getInstance().getLevel2(leve1Bean.getItemCode());
        if (level2 == null || level2.size() == 0) {
            return;
        }
        cityAdapter.addData(level2);
        leve2Bean = level2.get(0);
        address2 = leve2Bean.getName();

        cityAdapter.setCache(leve2Bean);
    }


    private SelectAddressAdapter selectAddressAdapter1;
    private SelectAddressAdapter selectAddressAdapter2;
    private AddressValues addressValues;
    /**
     * Builds its own view from caller lists whose isSelected flags mark the current choice. It
     * shows immediately, independent of dialogType, and confirm sends the pair and closes.
     */
    public void showSelecetAddress(List<AddressValues> list1, List<AddressValues> list2) {
        View view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom_address, null, false);
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView rvLeft = view.findViewById(R.id.rv_left);
        RecyclerView rvRight = view.findViewById(R.id.rv_right);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        param.width = Util.getScreenWidth(context) - Util.dip2px(context, 60);
        param.height = (Util.getScreenWidth(context) - Util.dip2px(context, 60)) * 400 / 315;
        param.gravity = Gravity.CENTER;
        layoutRoot.setLayoutParams(param);
        tvTitle.setText("修改所在地");
        selectAddressAdapter1 = new SelectAddressAdapter(context, list1);
        selectAddressAdapter1.setType(1);
        rvLeft.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvLeft.setAdapter(selectAddressAdapter1);


        // 滚动到选中位置
        for (AddressValues valueses:list1){
            if (valueses.isSelected()){
                rvLeft.scrollToPosition(list1.indexOf(valueses));
            }
        }

        selectAddressAdapter2 = new SelectAddressAdapter(context, list2);
        selectAddressAdapter2.setType(2);
        rvRight.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvRight.setAdapter(selectAddressAdapter2);

        selectAddressAdapter1.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                addressValues = list1.get(position);
                if (addressValues != null) {
                    address1 = addressValues.getName();
                    // A left click sends USER_SELECT_ADDRESS_CITY with its position and item. The
                    // right column is not changed here.
                    onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_ADDRESS_CITY, position,addressValues);
                }
            }
        });
        selectAddressAdapter2.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // A right-column click only records the name and reports nothing until confirm.
                addressValues = list2.get(position);
                if (addressValues != null) {
                    address2 = addressValues.getName();
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(address1).append("-").append(address2);
                // Sends "left-right" under USER_SELECT_ADDRESS, like showAddress, and closes. A column never
                // clicked contributes whatever address1 or address2 already hold, or "null" if
                // they were never set.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_ADDRESS, 0, stringBuffer.toString());
                dismiss();
            }
        });
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        dialog.show();

    }





    /**
     * Builds the screen chosen by dialogType, then shows the dialog. builder() must have been
     * called since the last dismiss().
     */
    public void show() {
        setSheetItems();
        dialog.show();
    }

    /**
     * Closes only a showing dialog, then drops the reference, so a second call does nothing.
     * Closing by the cancel text, the back key or an outside touch does not clear the reference.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Used by the push invite and send-dynamics screens. Set it before showing them, since their
     * handlers call it unchecked.
     */
    public void setOnAlertEventListener(OnAlertEventListener onAlertEventListener) {
        this.onAlertEventListener = onAlertEventListener;
    }


    /**
     * Used by most other screens, and likewise called without a null check, so it must be set
     * before the dialog is shown.
     */
    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
