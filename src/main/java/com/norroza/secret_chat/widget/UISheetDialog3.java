/*
 * Builds one Android Dialog, either a bottom sheet or a centered window, and fills its content
 * slot with one of many panels: age, profession and location pickers, single-team and live-room
 * member lists, gift sending, sharing, moderation, evaluation and invite prompts. The caller
 * constructs it with a layout type and a panel code, calls builder() to inflate the frame and
 * create the Dialog, then calls show(), which routes the panel code through setSheetItems to the
 * matching show method; some show methods inflate, attach and show on their own. Panels report
 * taps through the two listener fields as integer event codes plus a position and a payload. Lists
 * are filled after a panel is built, through the set... methods, which pass data to adapters that
 * the show methods create; several panels ask the hosting activity to reload those lists.
 */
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
import com.norroza.secret_chat.live.activity.LiveShowActivity;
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

/**
 * Call order for callers: construct, then call builder() before any setter or show method, because
 * builder() creates the dialog and the title, cancel and content views. Optionally set the two
 * listeners, then call show() or one of the self-showing methods. Most state lives in fields, so
 * the last panel built decides which adapters and views the set... methods update.
 */
public class UISheetDialog3
{
    /**
     * Holds the hosting Context. Several panels cast it to LiveShowActivity or
     * UserRedWomanServiceListActivity, so those panels throw ClassCastException when shown from
     * any other context.
     */
    private Context context;

    /**
     * Default display of the window service, read once in each constructor; builder() uses its
     * width as the sheet's minimum width.
     */
    private Display display;

    /**
     * Created by builder() and set back to null by dismiss() when it was showing. A dismissed
     * instance therefore needs builder() again before show() or any self-showing method.
     */
    private Dialog dialog;

    private TextView txt_title;

    private TextView txt_cancel;

    /**
     * Content slot of the sheet frame. Every panel is placed here after removeAllViews(), so only
     * one panel is attached at a time.
     */
    private LinearLayout lLayout_content;

    /**
     * Layout type, read only by builder(). A value of 1 centers the window; every other value,
     * including the default 0, pins it to the bottom-left at full screen width.
     */
    private int type = 0;
    /**
     * Panel code that setSheetItems() reads during show(). A value with no case there, such as the
     * default 0, leaves the content slot as the frame layout inflated it.
     */
    private int dialogType = 0;

    private boolean showTitle = false;

    /**
     * Most recent panel inflated by setSheetItems(); each call overwrites it.
     */
    private View view;

    private SingleTeamDetailsAdapter singleTeamDetailsAdapter;

    /**
     * Initial data list given to SingleTeamDetailsAdapter and LiveInviteSingleTeamMembersAdapter.
     * Nothing in this class adds to it, so members arrive through the set... methods.
     */
    private List<SingleTeamMemberValues> singleTeamMemberList = new ArrayList<>();  // 单身团列表

    private LiveInRoomMembersAdapter liveInRoomMembersAdapter;

    /**
     * Initial list for LiveInRoomMembersAdapter in both the live invite panel and the invite-help
     * panel.
     */
    private List<LiveRoomMemberValues> liveInRoomMembersList = new ArrayList<>(); // 直播间成员

    private LiveInviteSingleTeamMembersAdapter liveInviteSingleTeamMembersAdapter;

    private  LiveRoomFriendsAdapter  liveRoomFriendsAdapter;

    /**
     * Initial list for LiveRoomFriendsAdapter in the invite-help panel; it is refreshed through
     * setFriendsList.
     */
    private List<FriendValue> friendsList = new ArrayList<>();                   // 好友列表

    /**
     * Backing lists for the two age columns. The age adapters are built over them, and the column
     * tap handlers look up the tapped position in these same lists.
     */
    private List<AgeRangeValues> list1 = new ArrayList<>();

    private List<AgeRangeValues> list2 = new ArrayList<>();

    /**
     * Toggle state of the gift tips panel's check row. It starts false and flips on each tap.
     */
    private boolean isCheck;

    private SelectAgeRangeAdapter  adapter1;
    private SelectAgeRangeAdapter  adapter2;
    /**
     * Last age item tapped in either column; both column handlers write it.
     */
    private AgeRangeValues ageRangeValues;

    private SelectProfessionalAdapter  professionalAdapter1;
    private SelectProfessionalAdapter  professionalAdapter2;
    private ProfessionalRangeValues professionalRangeValues;


    /**
     * Last ages picked in the left and right columns. Each stays null until its column is tapped,
     * and confirm joins them as age1-age2.
     */
    private String  age1;
    private String  age2;

    /**
     * Same pattern as the ages, for the two columns of the profession picker.
     */
    private String profession1;
    private String profession2;

    /**
     * Views of the member manage panel, bound by showLiveRoomMemberManage(). setUserInfoData()
     * writes into them, so that panel must be built first.
     */
    private ImageView imgClose;

    private CircleImageView imgUserAvatar;

    private TextView tvUserNickName;
    private TextView  tvUserAge;
    private TextView tvUserAddress;
    private TextView tvUserSingleCertification;
    private TextView tvUserSign;

    private GiftAdapter  giftAdapter;
    /**
     * Initial list for GiftAdapter in both gift panels; it is refreshed through setGiftListData.
     */
    private List<GiftValues> giftList = new ArrayList<>();

    /**
     * Gift last tapped in the live gift panel. It is not reset between shows on one instance, and
     * confirm sends it only when it is non-null.
     */
    private GiftValues  giftValues;

    /**
     * Receives plain event codes from the push invite, send dynamics and share panels. The
     * handlers call it without a null check, so it must be set before those buttons are tapped.
     */
    private OnAlertEventListener onAlertEventListener;

    /**
     * Receives code, position and payload from every other panel. Like the alert listener, it is
     * called without a null check.
     */
    private OnItemViewClickMixEvent onItemViewClickMixEvent;

    private SelectAddressAdapter  selectAddressAdapter1;
    private SelectAddressAdapter  selectAddressAdapter2;
    /**
     * Last item tapped in either column of showSelecetAddress().
     */
    private AddressValues  addressValues;

    private CityAdapter proviceAdapter;
    private CityAdapter cityAdapter;

    /**
     * Province and city picked in showAddress(). They are public, so the caller can read them
     * after confirm; addData1() and addData2() preselect the first entry of each level.
     */
    public CityCache leve1Bean = null;
    public CityCache leve2Bean = null;
    public CityCache leve3Bean = null;

    /**
     * Names of the first and second address levels, joined with '-' on confirm; showAddress() and
     * showSelecetAddress() share them.
     */
    private  String address1;
    private  String address2;

    /**
     * Leaves type and dialogType at 0, so builder() gives a bottom sheet and show() adds no panel.
     * This form suits the self-showing methods such as showSendDynamics or
     * showSelecetProfessional.
     */
    public UISheetDialog3(Context context)
    {
        this.context = context;
        WindowManager windowManager = (WindowManager)context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Sets only the layout type; dialogType stays 0, so show() still adds no panel.
     */
    public UISheetDialog3(Context context,int type)
    {
        this.context = context;
        this.type = type;
        WindowManager windowManager = (WindowManager)context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Full form for use with show(): type picks bottom or centered placement, and dialogType picks
     * the panel that setSheetItems() inflates.
     */
    public UISheetDialog3(Context context,int type,int dialogType)
    {
        this.context = context;
        this.type = type;
        this.dialogType = dialogType;
        WindowManager windowManager = (WindowManager)context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * Inflates the frame, wires the cancel row, creates the Dialog and places its window. It
     * returns this so calls can chain, and every later method depends on the fields it sets.
     */
    public UISheetDialog3 builder()
    {
        View view = LayoutInflater.from(context).inflate(
                R.layout.ui_view_actionsheet, null);
        // Keeps the frame at least as wide as the display, so a bottom sheet spans the screen even
        // when its panel is narrower.
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        // Calls dialog.dismiss() directly rather than dismiss(), so the dialog field survives and
        // show() can run again; show() then inflates the panel anew.
        txt_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle2);

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Type 1 centers the window with zero offsets and leaves its width to the style. Any other
        // type anchors the window bottom-left and stretches it to Util.getScreenWidth().
        if(type != 1)
        {
            dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            lp.width = Util.getScreenWidth(context); // 获得窗口宽度
        }
        else
        {
            dialogWindow.setGravity(Gravity.CENTER);
            lp.x = 0;
            lp.y = 0;
        }
        // Writes the edited attributes back so that the gravity, width and offsets take effect on
        // the window.
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Shows the title row with the given text; valid only after builder().
     */
    public UISheetDialog3 setTitle(String title)
    {
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    public UISheetDialog3 hidTitle()
    {
        showTitle = false;
        txt_title.setVisibility(View.GONE);
        return this;
    }

    /**
     * Hides the cancel row; the listener builder() attached stays in place.
     */
    public UISheetDialog3 hidCancel()
    {
        txt_cancel.setVisibility(View.GONE);
        return this;
    }

    /**
     * Forwarded to the Dialog; false stops the back key from closing it.
     */
    public UISheetDialog3 setCancelable(boolean cancel)
    {
        dialog.setCancelable(cancel);
        return this;
    }

    public UISheetDialog3 setCanceledOnTouchOutside(boolean cancel)
    {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }
    /**
     * 功能：按弹窗类型加载内容
     */
    private void setSheetItems()
    {
        // Each case inflates its panel into the view field and lets the matching show method find
        // and bind its widgets while the panel is still detached. It then empties the content slot
        // and adds the panel. The codes are raw numbers and there is no default case, so an
        // unmatched code adds nothing.
        switch (dialogType)
        {
            case 10012:
                // 地址选择
                view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom_address, null, false);
                // showAddress() loads the provinces, and the cities of the first province, from
                // CityDB before the panel is attached.
                showAddress(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;

            case 10013:
                view = LayoutInflater.from(context).inflate(R.layout.ui_dialog_single_team_details, null, false);
                showSingleTeamDetails(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;

            case 10015:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_share, null, false);
                // showShare() also attaches the panel and calls dialog.show() itself. The two
                // lines below remove and re-add the same view, and show() then calls dialog.show()
                // on the dialog that is already visible.
                showShare(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;

           case 10016:
                view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom, null, false);
                showSelecetAgeRange(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
               break;

            case 10017:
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

            case 10021:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_giving_gift, null, false);
                showGiveGift(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;
            // 10025 is the chat variant of the gift panel. It sits between 10021 and 10022, but
            // the order of cases has no effect on which one runs.
            case 10025:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_chat_giving_gift, null, false);
                showChatGiveGift(view);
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

            case 10024:
                view = LayoutInflater.from(context).inflate(R.layout.ui_dialog_user_join_single_team, null, false);
                showUserJoinSingleTeam(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;

            case 10029:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_live_invite_help, null, false);
                showLiveInviteHelp(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;

            case 10030:
                view = LayoutInflater.from(context).inflate(R.layout.ui_view_live_invite_single, null, false);
                showLiveInviteSingle(view);
                lLayout_content.removeAllViews();
                lLayout_content.addView(view);
                break;


            case 10031:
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

        }
    }

    /**
     * Invite prompt from a push message; both of its buttons report through onAlertEventListener.
     */
    public void showPushLiveInvite(View view)
    {
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        TextView  tv_push_title = (TextView)view.findViewById(R.id.tv_push_title);
        TextView  tv_push_content = (TextView)view.findViewById(R.id.tv_push_content);
        TextView  btn_refuse = (TextView)view.findViewById(R.id.btn_refuse);
        TextView  btn_accept = (TextView)view.findViewById(R.id.btn_accept);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        // Panel width is the screen width minus a 60dp margin. No height is set, so the layout's
        // own height applies. Example: with a 1080px screen and dip2px(60) returning 180, the
        // panel is 900px wide.
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,60);
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        // The content line is a fixed string; nothing in this class fills in the inviter.
        tv_push_content.setText("红娘xxx邀请您参加视频直播相亲");


        btn_refuse.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Refuse reports UI_SHEET_PUSH_LIVE_INVITE_REFUSE and accept
                // UI_SHEET_PUSH_LIVE_INVITE_ACCEPT; neither button closes the dialog from here.
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_PUSH_LIVE_INVITE_REFUSE);
            }
        });
        // 同意
        btn_accept.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_PUSH_LIVE_INVITE_ACCEPT);
            }
        });

    }

    /**
     * Variant that setSheetItems() uses for code 10031. Unlike showSendDynamics(), both actions
     * close the dialog after reporting.
     */
    public void showSendDynamicsDialog(View view)
    {
        LinearLayout  layout_open_live = (LinearLayout)view.findViewById(R.id.layout_open_live);
        LinearLayout  layout_send_dynamics = (LinearLayout)view.findViewById(R.id.layout_send_dynamics);
        ImageView  img_close = (ImageView)view.findViewById(R.id.img_close);

        layout_open_live.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_OPEN_LIVE);
                dismiss();
            }
        });

        layout_send_dynamics.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SEND_DYNAMICS);
                dismiss();
            }
        });

        img_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

    }

    /**
     * Passes the left column's data to adapter1, which exists only after showSelecetAgeRange() has
     * run. Call it after show() with dialogType 10016.
     */
    public void setAgeRange1(List<AgeRangeValues> list)
    {
        adapter1.setAgeRange(list);
    }

    /**
     * Right-column counterpart of setAgeRange1, with the same precondition on adapter2.
     */
    public void setAgeRange2(List<AgeRangeValues> list)
    {
        adapter2.setAgeRange(list);
    }

    /**
     * 功能：选择年龄范围
     */
    public void showSelecetAgeRange(View view)
    {
        // Two-column age picker: the left column sets age1, the right column sets age2, and
        // confirm reports them as one string.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);

        RecyclerView rv_left = (RecyclerView) view.findViewById(R.id.rv_left);
        RecyclerView rv_right  = (RecyclerView) view.findViewById(R.id.rv_right);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);


        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,60);
        // Height keeps a 315:400 ratio to the width. The product is taken before the division, so
        // integer math keeps precision. Example: a width of 900 gives 900*400 = 360000, and
        // 360000/315 truncates to 1142.
        lp.height =  lp.width * 400/315;
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        tvTitle.setText("修改年龄");

        // The adapters are built over the list1 and list2 fields, so a setAgeRange call before
        // this line would reach a null adapter.
        adapter1 = new SelectAgeRangeAdapter(context,list1);
        rv_left.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_left.setAdapter(adapter1);

        adapter2 = new SelectAgeRangeAdapter(context,list2);
        rv_right.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_right.setAdapter(adapter2);

        adapter1.setOnItemViewClickEvent(new OnItemViewClickEvent()
        {
            @Override
            public void clickEvent(int position)
            {
                // A tap stores the item in the shared ageRangeValues and copies its age into age1;
                // a null item leaves age1 as it was.
                ageRangeValues = list1.get(position);
                if(ageRangeValues != null)
                {
                   age1 = ageRangeValues.getAge();
                }
            }
        });

        adapter2.setOnItemViewClickEvent(new OnItemViewClickEvent()
        {
            @Override
            public void clickEvent(int position)
            {
                ageRangeValues = list2.get(position);
                if(ageRangeValues != null)
                {
                    age2= ageRangeValues.getAge();
                }
            }
        });

        //　选好了
        btn_confirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Joins the two picks with '-', so picks 20 and 30 give "20-30". The position
                // argument is always 0 here, and the dialog closes after the listener returns.
                StringBuffer age = new StringBuffer();
                age.append(age1).append("-").append(age2);
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_AGE,0,age.toString());
                dismiss();
            }
        });

    }

    /**
     * 功能：发布动态
     */
    public void showSendDynamics()
    {
        // Self-showing variant: it inflates and attaches its own panel and calls dialog.show(), so
        // it works with the one-argument constructor. Its two actions report without closing; only
        // the close icon dismisses.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_view_index_send_dynamics, null, false);
        LinearLayout  layout_open_live = (LinearLayout)view.findViewById(R.id.layout_open_live);
        LinearLayout  layout_send_dynamics = (LinearLayout) view.findViewById(R.id.layout_send_dynamics);
        ImageView  img_close = (ImageView)view.findViewById(R.id.img_close);

        layout_open_live.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_OPEN_LIVE);
            }
        });

        layout_send_dynamics.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SEND_DYNAMICS);
            }
        });

        img_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        // Replaces whatever panel the slot held before showing.
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        dialog.show();
    }

    /**
     * 功能：分享
     */
    public void showShare(View view)
    {
        // Binds the four share targets, then attaches the panel and shows the dialog, even when
        // setSheetItems() is the caller.
        View shareWx = view.findViewById(R.id.shareWx);
        View shareWxZone = view.findViewById(R.id.shareWxZone);
        View shareQQ = view.findViewById(R.id.shareQQ);
        View shareQQZone = view.findViewById(R.id.shareQQZone);

        // The four share targets report UI_SHEET_SHARE_ITEM1 to UI_SHEET_SHARE_ITEM4 and leave the
        // dialog open.
        shareWx.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM1);
            }
        });

        shareWxZone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM2);
            }
        });

        shareQQ.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM3);
            }
        });

        shareQQZone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onAlertEventListener.clickEvent(POPConfig.UI_SHEET_SHARE_ITEM4);
            }
        });


        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        dialog.show();
    }


    /**
     * 功能：选择职业范围
     */
    public void showSelecetProfessional(List<ProfessionalRangeValues> list1,final List<ProfessionalRangeValues> list2)
    {
        // Self-showing picker over lists the caller supplies, with the same layout and size rules
        // as the age picker. The column handlers read from the parameter lists, which are the same
        // lists the adapters hold.
        View view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom, null, false);

        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);

        RecyclerView rv_left = (RecyclerView) view.findViewById(R.id.rv_left);
        RecyclerView rv_right  = (RecyclerView) view.findViewById(R.id.rv_right);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);


        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,60);
        lp.height =  lp.width * 400/315;
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        tvTitle.setText("职业");

        // The left adapter feeds profession1 and the right adapter feeds profession2.
        professionalAdapter1 = new SelectProfessionalAdapter(context,list1);
        rv_left.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_left.setAdapter(professionalAdapter1);

        professionalAdapter2 = new SelectProfessionalAdapter(context,list2);
        rv_right.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_right.setAdapter(professionalAdapter2);

        professionalAdapter1.setOnItemViewClickEvent(new OnItemViewClickEvent()
        {
            @Override
            public void clickEvent(int position)
            {
                // Reads the tapped row from the list passed in and copies its name into
                // profession1. Either column overwrites the shared professionalRangeValues field.
                professionalRangeValues = list1.get(position);
                if(professionalRangeValues != null)
                {
                  profession1 = professionalRangeValues.getName();
                }
            }
        });

        professionalAdapter2.setOnItemViewClickEvent(new OnItemViewClickEvent()
        {
            @Override
            public void clickEvent(int position)
            {
                professionalRangeValues = list2.get(position);
                if(professionalRangeValues != null)
                {
                    profession2 = professionalRangeValues.getName();
                }
            }
        });

        //　选好了
        btn_confirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                StringBuffer profession = new StringBuffer();
                profession.append(profession1).append("-").append(profession2);
                // USER_SELECT_PROFESSION has the same value (8004) as the age picker's
                // USER_SELECT_AGE. The listener has to know which picker it opened in order to read
                // the string.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_PROFESSION,0,profession.toString());
                dismiss();
            }
        });


        // Attaches and shows directly, without going through show() or setSheetItems().
        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        dialog.show();
    }

    /**
     * Pushes members into singleTeamDetailsAdapter, which exists only once showSingleTeamDetails()
     * or showUserJoinSingleTeam() has built it. There is no null check.
     */
    public void setSingleTeamDetails(List<SingleTeamMemberValues> list)
    {
        singleTeamDetailsAdapter.setData(list);
    }

    /**
     * 功能：我的单身团
     */
    public void showSingleTeamDetails(View view)
    {
        // Single-team list panel with a close icon and an exit button. Item events from the
        // adapter are filtered before they reach the outer listener.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        ImageView  img_close   = (ImageView)view.findViewById(R.id.img_close);
        RecyclerView rv_data = (RecyclerView)view.findViewById(R.id.rv_data);
        TextView btn_exitSingleTeam = (TextView)view.findViewById(R.id.btn_exit_single_team);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        // Width uses a 90dp margin, while height takes the width with a 60dp margin and scales it
        // by 445/285. Example: on a 1080px screen with dip2px(90) = 270 and dip2px(60) = 180, the
        // width is 810 and the height is 900*445/285 = 1405.
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,90);
        lp.height = (Util.getScreenWidth(context) - Util.dip2px(context,60))* 445/285;
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        // Users whose group id is 3 get no exit button; every other group id shows it.
        if(UserUtils.getGroupId() == 3)
        {
            btn_exitSingleTeam.setVisibility(View.GONE);
        }
        else
        {
            btn_exitSingleTeam.setVisibility(View.VISIBLE);
        }


        // The adapter is built in mode 1 over the shared member list. showUserJoinSingleTeam()
        // reuses the same field, so the last panel built owns it.
        singleTeamDetailsAdapter  = new SingleTeamDetailsAdapter(context,singleTeamMemberList,1);
        rv_data.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_data.setAdapter(singleTeamDetailsAdapter);

        // A new SingleTeamFragment is created only to read its dialog title; this method does not
        // attach it anywhere.
        SingleTeamFragment  singleTeamFragment = SingleTeamFragment.newInstance("");
        tvTitle.setText(singleTeamFragment.getSingleTeamDialogTitle());

        singleTeamDetailsAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent()
        {
            @Override
            public void clickEvent(int type, int position, Object o)
            {
                switch (type)
                {
                     // 10014 rebuilds the title from the adapter's current size; for example, 3
                     // members give 单身团（3）. Event types other than 10014 and 6002 are ignored.
                     case 10014:
                         StringBuffer title = new StringBuffer();
                         title.append("单身团").append("（").append(singleTeamDetailsAdapter.getData().size()).append("）");
                         tvTitle.setText(title.toString());
                         break;

                    case 6002:
                       // A member tap (6002) is forwarded with the member and closes the dialog.
                       // The close icon reports UI_DIALOG_CLOSE before closing, and the exit button
                       // USER_EXIT_SINGLE_TEAM.
                       onItemViewClickMixEvent.clickEvent(type,position,(SingleTeamMemberValues)o);
                       dismiss();
                       break;
                }
            }
        });


        img_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE,-1,null);
                dismiss();
            }
        });


        btn_exitSingleTeam.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_EXIT_SINGLE_TEAM,-1,null);
                dismiss();
            }
        });
    }


    /**
     * 功能：看直播加入单身团
     */
    public void showUserJoinSingleTeam(View view)
    {
        // Same panel shape as showSingleTeamDetails(), with a join button in place of exit; group
        // id 3 again hides the button.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        ImageView  img_close   = (ImageView)view.findViewById(R.id.img_close);
        RecyclerView rv_data = (RecyclerView)view.findViewById(R.id.rv_data);
        TextView btn_joinSingleTeam = (TextView)view.findViewById(R.id.btn_join_single_team);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,90);
        lp.height = (Util.getScreenWidth(context) - Util.dip2px(context,60))* 445/285;
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        if(UserUtils.getGroupId() == 3)
        {
            btn_joinSingleTeam.setVisibility(View.GONE);
        }
        else
        {
            btn_joinSingleTeam.setVisibility(View.VISIBLE);
        }

        singleTeamDetailsAdapter  = new SingleTeamDetailsAdapter(context,singleTeamMemberList,1);
        rv_data.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_data.setAdapter(singleTeamDetailsAdapter);

        // The first title counts the adapter's data as it stands when the panel is built. Later
        // member loads change the title only through the 10014 event.
        StringBuffer title = new StringBuffer();
        title.append("单身团").append("（").append(singleTeamDetailsAdapter.getData().size()).append("）");
        tvTitle.setText(title.toString());

        singleTeamDetailsAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent()
        {
            @Override
            public void clickEvent(int type, int position, Object o)
            {
                switch (type)
                {
                    case 10014:
                        StringBuffer title = new StringBuffer();
                        title.append("单身团").append("（").append(singleTeamDetailsAdapter.getData().size()).append("）");
                        tvTitle.setText(title.toString());
                        break;

                    case 6002:
                        onItemViewClickMixEvent.clickEvent(type,position,(SingleTeamMemberValues)o);
                        dismiss();
                        break;
                }
            }
        });


        img_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE,-1,null);
                dismiss();
            }
        });

        // Join reports USER_JOIN_SINGLE_TEAM with position -1 and no payload, then closes the
        // dialog.
        btn_joinSingleTeam.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_JOIN_SINGLE_TEAM,-1,null);
                dismiss();
            }
        });
    }

    /**
     * Does nothing until showLiveInvite() or showLiveInviteHelp() has built
     * liveInRoomMembersAdapter.
     */
    public void setLiveInRoomMembers(List<LiveRoomMemberValues> list)
    {
        if(liveInRoomMembersAdapter != null)
        {
            liveInRoomMembersAdapter.setData(list);
        }

    }

    /**
     * Does nothing until showLiveInvite() or showLiveInviteSingle() has built the invite adapter;
     * both methods feed the same field.
     */
    public void setLiveInviteSingleTeamMembers(List<SingleTeamMemberValues> list)
    {
        if(liveInviteSingleTeamMembersAdapter != null)
        {
            liveInviteSingleTeamMembersAdapter.setData(list);
        }
    }

    /**
     * 功能：直播间邀请
     */
    public void showLiveInvite(View view)
    {
        // Live-room invite panel with two tabbed lists, room members and single-team members. Each
        // tab swaps the visible list and asks LiveShowActivity to reload it.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        ImageView img_close   = (ImageView)view.findViewById(R.id.img_close);
        TextView btn_inLive = (TextView)view.findViewById(R.id.btn_in_live);
        TextView btn_inSingleTeam = (TextView)view.findViewById(R.id.btn_in_single_team);
        VerticalRecyclerView rv_liveMembers = (VerticalRecyclerView)view.findViewById(R.id.rv_live_members);
        VerticalRecyclerView rv_singleTeamMembers = (VerticalRecyclerView)view.findViewById(R.id.rv_single_team_members);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        // Width is the screen minus 30dp, and height scales that width by 511/345. Example: 1080
        // minus 90 gives 990, and 990*511/345 = 1466.
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,30);
        lp.height = (Util.getScreenWidth(context) - Util.dip2px(context,30))* 511/345;
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        // Requires the context to be a LiveShowActivity, which supplies the title.
        LiveShowActivity  liveShowActivity = ((LiveShowActivity)context);
        tvTitle.setText(liveShowActivity.getDialogTitle());

        // 直播间成员列表
        liveInRoomMembersAdapter  = new LiveInRoomMembersAdapter(context,liveInRoomMembersList);
        rv_liveMembers.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_liveMembers.setAdapter(liveInRoomMembersAdapter);

        // 单身团成员列表
        liveInviteSingleTeamMembersAdapter  = new LiveInviteSingleTeamMembersAdapter(context,singleTeamMemberList);
        rv_singleTeamMembers.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_singleTeamMembers.setAdapter(liveInviteSingleTeamMembersAdapter);

        // Passes LIVE_DELETE_MEMBER and USER_TODO_USER_DETAILS through with the adapter's position
        // and object; any other event type is dropped.
        liveInRoomMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent()
        {
            @Override
            public void clickEvent(int type, int position, Object o)
            {
                switch (type)
                {
                    case POPConfig.LIVE_DELETE_MEMBER:
                        onItemViewClickMixEvent.clickEvent(type,position,(SingleTeamMemberValues)o);
                        break;

                    case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(type,position,(SingleTeamMemberValues)o);
                        break;
                }
            }
        });


        // The single-team list forwards LIVE_INVITE_SINGLE_MEMBER and USER_TODO_USER_DETAILS;
        // neither event closes the dialog.
        liveInviteSingleTeamMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent()
        {
            @Override
            public void clickEvent(int type, int position, Object o)
            {
                switch (type)
                {
                    case POPConfig.LIVE_INVITE_SINGLE_MEMBER:
                        onItemViewClickMixEvent.clickEvent(type,position,(SingleTeamMemberValues)o);
                        break;

                    case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(type,position,(SingleTeamMemberValues)o);
                        break;
                }
            }
        });


        img_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE,-1,null);
                dismiss();
            }
        });

        btn_inLive.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The selected tab gets the white background and black text, and the other tab the
                // grey pair. The setter that updates this tab's list is setLiveInRoomMembers().
                btn_inLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btn_inLive.setTextColor( context.getResources().getColor(R.color.bgColor_black));

                btn_inSingleTeam.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btn_inSingleTeam.setTextColor( context.getResources().getColor(R.color.textcolor_gray_99));

                rv_liveMembers.setVisibility(View.VISIBLE);
                rv_singleTeamMembers.setVisibility(View.GONE);

                ((LiveShowActivity)context).getLiveRoomMembers();
            }
        });

        btn_inSingleTeam.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Mirror of the room tab; its list is updated through
                // setLiveInviteSingleTeamMembers().
                btn_inSingleTeam.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btn_inSingleTeam.setTextColor( context.getResources().getColor(R.color.bgColor_black));

                btn_inLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btn_inLive.setTextColor( context.getResources().getColor(R.color.textcolor_gray_99));

                rv_liveMembers.setVisibility(View.GONE);
                rv_singleTeamMembers.setVisibility(View.VISIBLE);

                ((LiveShowActivity)context).getUserSingleTeamList();
            }
        });

    }


    /**
     * Writes the same adapter field as setLiveInviteSingleTeamMembers() and does nothing before
     * that adapter is built.
     */
    public void setServiceInviteSingleTeamMembers(List<SingleTeamMemberValues> list)
    {
        if(liveInviteSingleTeamMembersAdapter != null)
        {
            liveInviteSingleTeamMembersAdapter.setData(list);
        }
    }

    /**
     * 功能：红娘服务邀请
     */
    public void showLiveInviteSingle(View view)
    {
        // Service invite panel with a single single-team list; its host must be
        // UserRedWomanServiceListActivity.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        ImageView img_close   = (ImageView)view.findViewById(R.id.img_close);
        VerticalRecyclerView rv_singleTeamMembers = (VerticalRecyclerView)view.findViewById(R.id.rv_single_team_members);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,30);
        // Applies a 466/345 ratio to the width with a 30dp margin, so 990 gives 990*466/345 =
        // 1337.
        lp.height = (Util.getScreenWidth(context) - Util.dip2px(context,30))* 466/345;
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        UserRedWomanServiceListActivity  userRedWomanServiceListActivity = ((UserRedWomanServiceListActivity)context);
        tvTitle.setText(userRedWomanServiceListActivity.getSingleTeamDialogTitle());

        // 单身团成员列表
        liveInviteSingleTeamMembersAdapter  = new LiveInviteSingleTeamMembersAdapter(context,singleTeamMemberList);
        rv_singleTeamMembers.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_singleTeamMembers.setAdapter(liveInviteSingleTeamMembersAdapter);

        // Same forwarding rule as the single-team list in the live invite panel; other event types
        // are dropped.
        liveInviteSingleTeamMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent()
        {
            @Override
            public void clickEvent(int type, int position, Object o)
            {
                switch (type)
                {
                    case POPConfig.LIVE_INVITE_SINGLE_MEMBER:
                        onItemViewClickMixEvent.clickEvent(type,position,(SingleTeamMemberValues)o);
                        break;

                    case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(type,position,(SingleTeamMemberValues)o);
                        break;
                }
            }
        });


        img_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE,-1,null);
                dismiss();
            }
        });

    }


    /**
     * Does nothing until showLiveInviteHelp() has built the friends adapter.
     */
    public void setFriendsList(List<FriendValue> list)
    {
        if(liveRoomFriendsAdapter != null)
        {
            liveRoomFriendsAdapter.setData(list);
        }

    }

    /**
     * Updates the same liveInRoomMembersAdapter field as setLiveInRoomMembers(), so either setter
     * fills whichever live panel built the adapter last.
     */
    public void setLiveInviteHelpInRoomMembers(List<LiveRoomMemberValues> list)
    {
        if(liveInRoomMembersAdapter != null)
        {
            liveInRoomMembersAdapter.setData(list);
        }
    }
    /**
     * 功能：直播求助邀请
     */
    public void showLiveInviteHelp(View view)
    {
        // Invite-help panel whose tabs switch between room members and friends, sized like the
        // live invite panel.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        ImageView img_close   = (ImageView)view.findViewById(R.id.img_close);
        TextView btn_inLive = (TextView)view.findViewById(R.id.btn_in_live);
        TextView btn_friend = (TextView)view.findViewById(R.id.btn_friend);
        VerticalRecyclerView rv_members = (VerticalRecyclerView)view.findViewById(R.id.rv_members);
        VerticalRecyclerView rv_friends = (VerticalRecyclerView)view.findViewById(R.id.rv_friends);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,30);
        lp.height = (Util.getScreenWidth(context) - Util.dip2px(context,30))* 511/345;
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        LiveShowActivity  liveShowActivity = ((LiveShowActivity)context);
        tvTitle.setText(liveShowActivity.getDialogTitle());

        // 直播间成员列表
        liveInRoomMembersAdapter  = new LiveInRoomMembersAdapter(context,liveInRoomMembersList);
        rv_members.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_members.setAdapter(liveInRoomMembersAdapter);

        // 好友列表
        liveRoomFriendsAdapter  = new LiveRoomFriendsAdapter(context,friendsList);
        rv_friends.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_friends.setAdapter(liveRoomFriendsAdapter);

        // Forwards the room-member events USER_TODO_USER_DETAILS and LIVE_INVITE_ROOM_MEMBER;
        // others are dropped.
        liveInRoomMembersAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent()
        {
            @Override
            public void clickEvent(int type, int position, Object o)
            {
                switch (type)
                {
                    case POPConfig.USER_TODO_USER_DETAILS:
                        onItemViewClickMixEvent.clickEvent(type,position,(SingleTeamMemberValues)o);
                        break;

                    case POPConfig.LIVE_INVITE_ROOM_MEMBER:
                        onItemViewClickMixEvent.clickEvent(type,position,(SingleTeamMemberValues)o);
                        break;
                }
            }
        });

        // Friend events are cast to FriendValue before forwarding, and types other than the two
        // listed are dropped.
        liveRoomFriendsAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent()
        {
            @Override
            public void clickEvent(int type, int position, Object o)
            {
                switch (type)
                {
                    case POPConfig.LIVE_INVITE_HELP_FRIEND:
                        onItemViewClickMixEvent.clickEvent(type,position,(FriendValue)o);
                        break;

                    case POPConfig.USER_TODO_USER_FRIEND_DETAILS:
                        onItemViewClickMixEvent.clickEvent(type,position,(FriendValue)o);
                        break;
                }
            }
        });

        img_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE,-1,null);
                dismiss();
            }
        });

        btn_inLive.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                btn_inLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btn_inLive.setTextColor( context.getResources().getColor(R.color.bgColor_black));

                btn_friend.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btn_friend.setTextColor( context.getResources().getColor(R.color.textcolor_gray_99));

                rv_members.setVisibility(View.VISIBLE);
                rv_friends.setVisibility(View.GONE);

                ((LiveShowActivity)context).getLiveRoomMembers();
            }
        });

        // The friends tab asks LiveShowActivity for the friend list; setFriendsList() is the
        // setter for that list.
        btn_friend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                btn_friend.setBackground(context.getResources().getDrawable(R.drawable.bg_round_white_5));
                btn_friend.setTextColor( context.getResources().getColor(R.color.bgColor_black));

                btn_inLive.setBackground(context.getResources().getDrawable(R.drawable.bg_round_ef_5));
                btn_inLive.setTextColor( context.getResources().getColor(R.color.textcolor_gray_99));

                rv_members.setVisibility(View.GONE);
                rv_friends.setVisibility(View.VISIBLE);

                ((LiveShowActivity)context).getFriendList();
            }
        });

    }

    /**
     * 功能：直播间管理
     */
    public void showLiveRoomManage(View view)
    {
        // Room settings panel with one count field and a save button; its width is the screen
        // minus 60dp.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        ImageView img_close = (ImageView)view.findViewById(R.id.img_close);
        TextView  edOnTalkRose = (TextView)view.findViewById(R.id.ed_on_talk_rose);
        TextView  btn_save = (TextView)view.findViewById(R.id.btn_save);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,60);
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        // Prefills the field with the stored value, turned into text by String.valueOf.
        edOnTalkRose.setText(String.valueOf(UserUtils.getUserShangmai()));
        img_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE,-1,null);
                dismiss();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                 // A blank count is rejected. Otherwise the trimmed text goes out unparsed with
                 // event LIVE_ROOM_MANAGE, and the dialog stays open.
                 if(TextUtils.isEmpty(edOnTalkRose.getText().toString().trim()))
                 {
                     ToastUtils.toastText("玫瑰数量不能为空");
                     return;
                 }

                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_MANAGE,-1,edOnTalkRose.getText().toString().trim());
            }
        });
    }

    /**
     * Fills the views of the member manage panel. Only showLiveRoomMemberManage() binds them, so
     * call this after that panel is shown; a null argument does nothing.
     */
    public void setUserInfoData(UserDetailsValues userDetailsValues)
    {
        if(userDetailsValues != null)
        {
            // An empty name or sign keeps whatever text the view already had.
            if(!TextUtils.isEmpty(userDetailsValues.getName()))
            {
                tvUserNickName.setText(userDetailsValues.getName());
            }
            Drawable  drawable = context.getResources().getDrawable(R.mipmap.icon_sex_famel);
            Drawable  drawable_man = context.getResources().getDrawable(R.mipmap.icon_man);
            drawable.setBounds(Util.dip2px(context,3),0,0,0);
            drawable_man.setBounds(Util.dip2px(context,3),0,0,0);
            // Any sex value other than 1 gets the pink background and the female icon; only 1 gets
            // the blue background and the male icon.
            if(userDetailsValues.getSex() != 1)
            {
                tvUserAge.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
                tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }else
            {
                tvUserAge.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);
                tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawable_man, null, null, null);
            }

            // An empty age shows "0", and an empty province clears the address text and hides its
            // view.
            tvUserAge.setText(TextUtils.isEmpty(userDetailsValues.getAge())? "0" :userDetailsValues.getAge());
            tvUserAddress.setText(TextUtils.isEmpty(userDetailsValues.getProvince()) ? "" : userDetailsValues.getProvince() );
            tvUserAddress.setVisibility(TextUtils.isEmpty(userDetailsValues.getProvince()) ? View.GONE : View.VISIBLE);
            // A single flag of 0 hides the certification badge; any other value shows it.
            tvUserSingleCertification.setVisibility(userDetailsValues.getSingle() == 0 ? View.GONE : View.VISIBLE);
            if(!TextUtils.isEmpty(userDetailsValues.getSign()))
            {
                tvUserSign.setText(userDetailsValues.getSign());
            }
        }
    }

    /**
     * 功能：禁言
     */
    public void showLiveRoomMemberManage(View view)
    {
        // Binds the member card views into fields so that setUserInfoData() can fill them later.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        imgUserAvatar = (CircleImageView)view.findViewById(R.id.img_user_avatar);
        imgClose = (ImageView)view.findViewById(R.id.img_close);
        tvUserNickName = (TextView)view.findViewById(R.id.tv_user_nick_name);
        tvUserAge = (TextView)view.findViewById(R.id.tv_user_age);
        tvUserAddress = (TextView)view.findViewById(R.id.tv_user_address);
        tvUserSingleCertification  = (TextView)view.findViewById(R.id.tv_user_single_certification);
        tvUserSign  = (TextView)view.findViewById(R.id.tv_user_sign);
        TextView btnForbidden = (TextView)view.findViewById(R.id.btn_forbidden);
        TextView  btnLeaveOut = (TextView)view.findViewById(R.id.btn_leave_out);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        // Width is the screen minus 80dp; height comes from the layout.
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,80);
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        imgClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE,-1,null);
                dismiss();
            }
        });

        // Forbid and leave-out report their codes with position -1 and no payload, and they leave
        // the dialog open.
        btnForbidden.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_MEMBER_FORBIDDEN,-1,null);
            }
        });

        btnLeaveOut.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_MEMBER_LEAVE_OUT,-1,null);
            }
        });
    }

    /**
     * 功能：匿名评价
     */
    public void showAnonymousEvaluation(View view)
    {
        // Evaluation panel with no size override, so it keeps the layout's own dimensions.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        ImageView img_close = (ImageView)view.findViewById(R.id.img_close);
        LinearLayout  layout_satisfied = (LinearLayout)view.findViewById(R.id.layout_satisfied);
        LinearLayout  layout_dissatisfied  = (LinearLayout)view.findViewById(R.id.layout_dissatisfied);
        EditText ed_evaluation_content = (EditText)view.findViewById(R.id.ed_evaluation_content);
        TextView  btn_submit = (TextView)view.findViewById(R.id.btn_submit);

        img_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE,-1,null);
                dismiss();
            }
        });
        // 满意
        layout_satisfied.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Satisfied and dissatisfied only report ANONYMOUS_EVALUATION_SATISFIED and
                // ANONYMOUS_EVALUATION_DISSATISFIED; the choice is not kept in this class.
                onItemViewClickMixEvent.clickEvent(POPConfig.ANONYMOUS_EVALUATION_SATISFIED,-1,null);
            }
        });

        // 不满意
        layout_dissatisfied.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.ANONYMOUS_EVALUATION_DISSATISFIED,-1,null);
            }
        });
        // 提交
        btn_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
               // Sends the trimmed text, which may be empty, and keeps the dialog open.
               onItemViewClickMixEvent.clickEvent(POPConfig.ANONYMOUS_EVALUATION,-1,ed_evaluation_content.getText().toString().trim());
            }
        });

    }

    /**
     * Pushes gifts into giftAdapter, which exists only after showGiveGift() or showChatGiveGift().
     * There is no null check.
     */
    public  void setGiftListData(List<GiftValues> list)
    {
        giftAdapter.setData(list);
    }
    /**
     * 功能：送礼物
     */
    public void showGiveGift(View view)
    {
        // Live gift panel: a four-column grid of gifts, common and VIP tabs that reload through
        // LiveShowActivity, and a give button that needs a tapped gift.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        CircleImageView imgAvatar = (CircleImageView)view.findViewById(R.id.img_user_avatar);
        TextView  tvNickName  = (TextView)view.findViewById(R.id.tv_user_nick_name);
        TextView btnUserHomePage = (TextView)view.findViewById(R.id.btn_user_home_page);
        TextView  btnCommonGift = (TextView)view.findViewById(R.id.btn_common_gift);
        TextView  btnVipGift = (TextView)view.findViewById(R.id.btn_vip_gift);
        VerticalRecyclerView rv_commonGift = (VerticalRecyclerView)view.findViewById(R.id.rv_common_gift);
        VerticalRecyclerView rv_vipGift  = (VerticalRecyclerView)view.findViewById(R.id.rv_vip_gift);
        TextView  tvRoseNum = (TextView)view.findViewById(R.id.tv_rose_num);
        TextView  btnGiveGift = (TextView)view.findViewById(R.id.btn_give_gift);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        // Square panel: both sides equal the screen width.
        lp.width =  Util.getScreenWidth(context);
        lp.height = Util.getScreenWidth(context);
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);


        giftAdapter = new GiftAdapter(context,giftList);
        // Items are spaced 8dp apart. addItemDecoration adds a new decoration on each call, and
        // this line runs once per panel build.
        rv_commonGift.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(context,8)));
        rv_commonGift.setLayoutManager(new GridLayoutManager(context,4));
        rv_commonGift.setAdapter(giftAdapter);

        giftAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent()
        {
            @Override
            public void clickEvent(int position)
            {
                // Looks the tapped gift up in the adapter's current data and shows its rose count
                // with the 支 suffix; for example, 10 roses show "10支".
                giftValues = giftAdapter.getData().get(position);
                if(giftValues != null)
                {
                    tvRoseNum.setText(giftAdapter.getData().get(position).getRose() + "支");
                }
            }
        });


        btnUserHomePage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_HOME_PAGE,-1,null);
            }
        });

        btnCommonGift.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The active tab gets the translucent background and the inactive tab none.
                // Argument 1 requests common gifts and 2 requests VIP gifts, and the adapter is
                // refilled through setGiftListData().
                btnCommonGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
                btnVipGift.setBackground(null);
                ((LiveShowActivity)context).getGiftList(1);
            }
        });

        btnVipGift.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                btnCommonGift.setBackground(null);
                btnVipGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
                ((LiveShowActivity)context).getGiftList(2);
            }
        });

        btnGiveGift.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // giftValues keeps the last tap, so after a tab switch it can still hold a gift
                // from the other tab.
                if(giftValues != null)
                {
                    onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_GIVE_GIFT,-1,giftValues);
                }else
                {
                    ToastUtils.toastText("请选择礼物");
                }
            }
        });
    }

    /**
     * 功能：用户端送礼
     */
    public void showChatGiveGift(View view)
    {
        // Chat gift panel: one grid, selection tracked by position rather than by object, and
        // every tap reported at once.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        CircleImageView imgAvatar = (CircleImageView)view.findViewById(R.id.img_user_avatar);
        TextView  tvNickName  = (TextView)view.findViewById(R.id.tv_user_nick_name);
        TextView btnUserHomePage = (TextView)view.findViewById(R.id.btn_user_home_page);
        TextView  btnCommonGift = (TextView)view.findViewById(R.id.btn_common_gift);
        TextView  btnVipGift = (TextView)view.findViewById(R.id.btn_vip_gift);
        VerticalRecyclerView rv_gift = (VerticalRecyclerView)view.findViewById(R.id.rv_gift);
        TextView  tvRoseNum = (TextView)view.findViewById(R.id.tv_rose_num);
        TextView  btnGiveGift = (TextView)view.findViewById(R.id.btn_give_gift);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        lp.width =  Util.getScreenWidth(context);
        lp.height = Util.getScreenWidth(context);
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);


        giftAdapter = new GiftAdapter(context,giftList);
        rv_gift.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(context,8)));
        rv_gift.setLayoutManager(new GridLayoutManager(context,4));
        rv_gift.setAdapter(giftAdapter);

        // Holds at most one position, because each tap clears it before adding. Taps on item 2 and
        // then item 5 leave [5].
        List<Integer> listSelected = new ArrayList<>();
        giftAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent()
        {
            @Override
            public void clickEvent(int position)
            {
                listSelected.clear();
                listSelected.add(position);
                tvRoseNum.setText(giftAdapter.getData().get(position).getRose() + "支");
                // 40015 reports each tap with its position and no payload.
                onItemViewClickMixEvent.clickEvent(40015,position,null); // 回调
            }
        });


        btnUserHomePage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_HOME_PAGE,-1,null);
            }
        });

        btnCommonGift.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                btnCommonGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
                // Unlike the live panel, the inactive tab here gets a fainter background instead
                // of none.
                btnVipGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans10_5));
                ((LiveShowActivity)context).getGiftList(1);
            }
        });

        btnVipGift.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                btnCommonGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans10_5));
                btnVipGift.setBackground(context.getResources().getDrawable(R.drawable.bg_round_f2_trans30_5));
                ((LiveShowActivity)context).getGiftList(2);
            }
        });

        btnGiveGift.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The list is empty when no gift has been tapped since this panel was built.
                // Otherwise the stored position goes out as the position argument of
                // CHAT_GIVE_GIFT_CONFIRM, with no payload.
                if(listSelected.size() == 0)
                {
                    ToastUtils.toastText("请选择礼物");
                    return;
                }
                onItemViewClickMixEvent.clickEvent(POPConfig.CHAT_GIVE_GIFT_CONFIRM,listSelected.get(0),null); // 回调
            }
        });
    }

    /**
     * 功能：送礼物提示
     */
    public void showGiveGiftTips(View view)
    {
        // Confirmation panel for gifting; its width is the screen minus 80dp.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        ImageView img_close  = (ImageView)view.findViewById(R.id.img_close);
        LinearLayout  layout_no_view  = (LinearLayout)view.findViewById(R.id.layout_no_view);
        ImageView img_select  = (ImageView)view.findViewById(R.id.img_select);
        TextView  btnCancel = (TextView)view.findViewById(R.id.btn_cancel);
        TextView  btnConfirm = (TextView)view.findViewById(R.id.btn_confirm);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,80);
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        layout_no_view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // isCheck is a field, so its value carries over to later shows on the same
                // instance. Confirm (LIVE_ROOM_GIVE_GIFT_QUICK) leaves the dialog open, while cancel
                // reports UI_DIALOG_CLOSE and closes it.
                isCheck = !isCheck;
                if(isCheck)
                {
                    img_select.setImageResource(R.mipmap.icon_login_for_mobile_selected);
                }else
                {
                    img_select.setImageResource(R.mipmap.icon_login_for_mobile_unselected);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
               onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE,-1,null);
               dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_GIVE_GIFT_QUICK,-1,null);
            }
        });
    }

    /**
     * 功能：红娘服务
     */
    public void showRedWomanServiceInfo(View view)
    {
        // Service info panel whose host must be LiveShowActivity, which supplies the service
        // values.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        ImageView img_close  = (ImageView)view.findViewById(R.id.img_close);
        TextView   tv_service_content  = (TextView)view.findViewById(R.id.tv_service_content);
        TextView   tv_service_times  = (TextView)view.findViewById(R.id.tv_service_times);
        TextView  btn_pay = (TextView)view.findViewById(R.id.btn_pay);
        TextView tv_tips = (TextView)view.findViewById(R.id.tv_tips);
        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,60);
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        // Label and tip are set once, from the income stored at build time. An empty income shows
        // the complete-income label and the tip; otherwise the pay label shows and the tip is
        // hidden.
        if(TextUtils.isEmpty(UserUtils.getUserIncome())) // 判断是否填写年收入
        {
            btn_pay.setText("去完善年收入");
            tv_tips.setVisibility(View.VISIBLE);
        }else
        {
            btn_pay.setText("付款");
            tv_tips.setVisibility(View.GONE);
        }
        // A null service value leaves both text views at their layout defaults, and an empty
        // content string keeps only the content default.
        MatchMakerServiceValues matchMakerServiceValues = ((LiveShowActivity)context).getRedWomanServiceValues();
        if(matchMakerServiceValues != null)
        {
            if(!TextUtils.isEmpty(matchMakerServiceValues.getService_content()))
            {
                tv_service_content.setText(matchMakerServiceValues.getService_content());
            }
            tv_service_times.setText(matchMakerServiceValues.getService_num());
        }

        img_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemViewClickMixEvent.clickEvent(POPConfig.UI_DIALOG_CLOSE,-1,null);
                dismiss();
            }
        });
        // 付款
        btn_pay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                 // Income is checked again at tap time. Filling it in while the dialog is open
                 // therefore switches the action from LIVE_ROOM_CHANGE_USER_INCOME (complete income) to
                 // LIVE_ROOM_PAY_SERVICE_INFO (pay), even though the label keeps its earlier text.
                 if(TextUtils.isEmpty(UserUtils.getUserIncome())) // 判断是否填写年收入
                 {
                     onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_CHANGE_USER_INCOME,-1,null);

                 }else
                 {
                     onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_ROOM_PAY_SERVICE_INFO,-1,null);
                 }

            }
        });
    }

    /**
     * 功能：选择所在地
     */
    public void showAddress(View view)
    {
        // Two-level location picker backed by CityDB: provinces on the left and the chosen
        // province's cities on the right, with the first of each preselected.
        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);

        RecyclerView rv_left = (RecyclerView) view.findViewById(R.id.rv_left);
        RecyclerView rv_right  = (RecyclerView) view.findViewById(R.id.rv_right);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);

        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,60);
        lp.height =  lp.width * 400/315;
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        tvTitle.setText("修改所在地");
        // Both columns use CityAdapter without an initial list; addData1() fills them.
        proviceAdapter = new CityAdapter(context);
        rv_left.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_left.setAdapter(proviceAdapter);

        cityAdapter = new CityAdapter(context);
        rv_right.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_right.setAdapter(cityAdapter);

        // Must run after both adapters exist, because addData1() works on proviceAdapter and
        // cityAdapter.
        addData1();
        proviceAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent()
        {
            @Override
            public void clickEvent(int position)
            {
                // A province tap marks the province selected, records its name and reloads the
                // city column through addData2(), which also preselects that province's first
                // city.
                CityCache cityCache = proviceAdapter.getItem(position);
                if(cityCache != null){

                    leve1Bean = cityCache;

                    proviceAdapter.setCache(cityCache);

                    address1 = cityCache.getName();

                    addData2();

                }
            }
        });

        cityAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent()
        {
            @Override
            public void clickEvent(int position)
            {
                // A city tap replaces leve2Bean and address2 and marks the city in the adapter.
                CityCache cityCache = cityAdapter.getItem(position);
                if(cityCache != null){
                    leve2Bean = cityCache;
                    cityAdapter.setCache(cityCache);

                    address2 = cityCache.getName();
                }
            }
        });
        //　选好了
        btn_confirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Joins the names with '-', so province A and city B give "A-B".
                StringBuffer address = new StringBuffer();
                address.append(address1).append("-").append(address2);

                // This check catches a CityDB lookup that returned nothing; after a successful
                // load, the preselection has already set both values.
                if(leve1Bean == null || leve2Bean == null)
                {
                    ToastUtils.toastText("请选择城市");
                    return;
                }

                // Reports the joined names with position 0 but does not call dismiss(), so this
                // panel stays open after confirm.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_ADDRESS,0,address.toString());
            }
        });
    }


    /**
     * Reloads the provinces: it clears the left column, and when CityDB returns at least one entry
     * it preselects the first, copies the list into cityAdapter and loads that province's cities
     * through addData2(). A null or empty result leaves the left column empty and leve1Bean
     * unchanged.
     */
    public  void addData1()
    {
        proviceAdapter.clear();
        List<CityCache> items = CityDB.getInstance().getLevel1();
        if (items != null && items.size() != 0)
        {

            proviceAdapter.addData(items);

            leve1Bean = items.get(0);

            address1 = leve1Bean.getName();
            // addData2() clears cityAdapter before loading cities, so the province rows added here
            // are replaced straight away.
            cityAdapter.addData(items);
            proviceAdapter.setCache(leve1Bean);
            addData2();
        }
    }

    /**
     * Needs a non-null leve1Bean, because it reads the province's item code. It replaces the right
     * column with that province's cities and preselects the first; when there are none, the column
     * stays empty and leve2Bean and address2 keep their earlier values.
     */
    public void addData2(){
        cityAdapter.clear();
        List<CityCache> items = CityDB.getInstance().getLevel2(leve1Bean.getItemCode());
        if (items != null && items.size() != 0)
        {
            cityAdapter.addData(items);

            leve2Bean = items.get(0);

            address2 = leve2Bean.getName();
            cityAdapter.setCache(leve2Bean);
        }

    }


    /**
     * Self-showing location picker over lists the caller supplies. Left picks are reported at
     * once, while confirm reports the joined names and closes the dialog.
     */
    public void showSelecetAddress(List<AddressValues> list1, final List<AddressValues> list2)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.xpopup_center_impl_tolist_custom_address, null, false);

        LinearLayout layout_root = (LinearLayout)view.findViewById(R.id.layout_root);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);

        RecyclerView rv_left = (RecyclerView) view.findViewById(R.id.rv_left);
        RecyclerView rv_right  = (RecyclerView) view.findViewById(R.id.rv_right);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);


        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)layout_root.getLayoutParams();
        lp.width = Util.getScreenWidth(context) - Util.dip2px(context,60);
        lp.height =  lp.width * 400/315;
        lp.gravity = Gravity.CENTER;
        layout_root.setLayoutParams(lp);

        tvTitle.setText("修改所在地");

        selectAddressAdapter1 = new SelectAddressAdapter(context,list1);
        selectAddressAdapter1.setType(1);
        rv_left.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_left.setAdapter(selectAddressAdapter1);

        // Scrolls the left column to each selected entry in turn, so with several selected the
        // last one stays in view; indexOf returns the first equal entry.
        for(AddressValues  addressValues  : list1)
        {
            if(addressValues.isSelected())
            {
                rv_left.scrollToPosition(list1.indexOf(addressValues));
            }
        }

        selectAddressAdapter2 = new SelectAddressAdapter(context,list2);
        selectAddressAdapter2.setType(2);
        rv_right.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_right.setAdapter(selectAddressAdapter2);



        selectAddressAdapter1.setOnItemViewClickEvent(new OnItemViewClickEvent()
        {
            @Override
            public void clickEvent(int position)
            {
                addressValues = list1.get(position);
                if(addressValues != null)
                {
                    address1 = addressValues.getName();
                    // Left-column picks are reported at once with event USER_SELECT_ADDRESS_CITY and the
                    // tapped item. Right-column picks wait for confirm.
                    onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_ADDRESS_CITY,position,addressValues);
                }
            }
        });

        selectAddressAdapter2.setOnItemViewClickEvent(new OnItemViewClickEvent()
        {
            @Override
            public void clickEvent(int position)
            {
                // A right-column tap only records address2; nothing is reported until confirm.
                addressValues = list2.get(position);
                if(addressValues != null)
                {
                    address2 = addressValues.getName();
                }
            }
        });
        //　选好了
        btn_confirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                StringBuffer address = new StringBuffer();
                address.append(address1).append("-").append(address2);
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_SELECT_ADDRESS,0,address.toString());
                dismiss();
            }
        });


        lLayout_content.removeAllViews();
        lLayout_content.addView(view);
        dialog.show();
    }


    /**
     * Builds the panel that dialogType selects, then shows the dialog. The dialog must exist, so
     * builder() comes first, and again after any dismiss().
     */
    public void show()
    {
        setSheetItems();
        dialog.show();
    }

    /**
     * Closes the dialog only when it is showing and then drops it; if the dialog is already
     * hidden, nothing happens and the field is kept.
     */
    public void dismiss()
    {
        if(dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
            // With dialog null, later calls to show(), setCancelable() or any self-showing method
            // need a fresh builder() call.
            dialog = null;
        }
    }


    /**
     * 功能：点击事件
     */
    public void setOnAlertEventListener(OnAlertEventListener onAlertEventListener)
    {
        // Replaces the single alert listener, so only the latest one receives events.
        this.onAlertEventListener = onAlertEventListener;
    }


    /**
     * 功能：带返回值的item事件
     */
    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent)
    {
        // Sets the listener that every code-position-payload panel uses; it replaces any earlier
        // listener.
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }


}
