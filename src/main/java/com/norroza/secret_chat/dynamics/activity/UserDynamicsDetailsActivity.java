/*
 * Shows the detail screen of one user's post (a "dynamic"). It loads the post and pages of its
 * comments through the presenter, draws the author header, an image banner or a video, and the
 * comment list, and lets the user follow the author, like, comment, reply and share. initialize
 * reads the post id, wires the listeners and asks for page 1; the presenter answers through the
 * matching Success or Fail callbacks. Shared fields carry state between steps: nowPage decides
 * whether a result replaces or appends, the adapter click fields are read back by the like
 * callback, and mold, topId and replyId shape the next comment request.
 */
package com.norroza.secret_chat.dynamics.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.call.OnAlertEventListener;
import com.norroza.secret_chat.call.OnCartItemClickEvent;
import com.norroza.secret_chat.call.OnScrollChangedListener;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.dynamics.adapter.DynamicsCommentAdapter;
import com.norroza.secret_chat.dynamics.contract.UserDynamicsDetailsContract;
import com.norroza.secret_chat.dynamics.presenter.UserDynamicsDetailsPresenter;
import com.norroza.secret_chat.dynamics.values.DynamicsDetailsCommentReplayValues;
import com.norroza.secret_chat.dynamics.values.DynamicsDetailsCommentValues;
import com.norroza.secret_chat.dynamics.values.DynamicsDetailsRootValues;
import com.norroza.secret_chat.dynamics.values.DynamicsDetailsValues;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.values.UserPhotoValues;
import com.norroza.secret_chat.utils.BlurUtil;
import com.norroza.secret_chat.utils.CommonUtils;
import com.norroza.secret_chat.utils.ImageUtils;
import com.norroza.secret_chat.utils.SoftKeyBoardListener;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.CustomViewHolder4;
import com.norroza.secret_chat.widget.TranslucentScrollView;
import com.norroza.secret_chat.widget.UISheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.Clarity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ clasName: UserDynamicsDetailsActivity
 * @ description: 用户动态详情 界面
 */
public class UserDynamicsDetailsActivity extends BaseMvpActivity<UserDynamicsDetailsPresenter> implements UserDynamicsDetailsContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.img_three_point)
    ImageView imgThreePoint;
    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    /**
     * The header and the title bar each have a follow button. Every follow state change sets the
     * label on both so they stay in sync.
     */
    @BindView(R.id.btn_focus_cancel_focus)
    TextView btnFocusCancelFocus;
    /**
     * The title bar copies of the avatar, name and follow button stay invisible until the scroll
     * listener finds the header scrolled past its full threshold.
     */
    @BindView(R.id.img_title_user_avatar)
    CircleImageView imgTitleUserAvatar;
    @BindView(R.id.tv_title_user_nick_name)
    TextView tvTitleUserNickName;
    @BindView(R.id.btn_title_focus_cancel_focus)
    TextView btnTitleFocusCancelFocus;
    @BindView(R.id.tv_dynamics_address)
    TextView tvDynamicsAddress;
    @BindView(R.id.btn_more_comment)
    TextView btnMoreComment;
    @BindView(R.id.tv_dynamics_title)
    TextView tvDynamicsTitle;
    @BindView(R.id.img_dynamics_share)
    ImageView imgDynamicsShare;
    @BindView(R.id.tv_dynamics_content)
    TextView tvDynamicsContent;
    @BindView(R.id.tv_dynamics_time)
    TextView tvDynamicsTime;
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.tv_dynamics_likes_total)
    TextView tvDynamicsLikesTotal;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.layout_praise)
    LinearLayout layoutPraise;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    LinearLayout layoutChild;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.ed_comment)
    EditText edComment;
    @BindView(R.id.scrollView)
    TranslucentScrollView scrollView;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.layout_banner)
    RelativeLayout layoutBanner;
    @BindView(R.id.tv_comment_sum)
    TextView tvCommentSum;
    @BindView(R.id.layout_online_on_live)
    LinearLayout layoutOnlineOnLive;
    @BindView(R.id.img_online_on_live)
    ImageView imgOnlineOnLive;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.img_video_play)
    ImageView imgVideoPlay;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Post id from the "id" intent extra, where -1 means the extra was absent. It is sent as "id"
     * in detail requests and as "content_id" in comment requests.
     */
    private int id;
    /**
     * 1-based comment page. Page 1 rebuilds the header and replaces the comment list, and any
     * higher page appends to it. Load more and the more-comments button advance it, and a failed
     * load steps it back.
     */
    private int nowPage = 1;
    /**
     * Images of an image post, or the cover entries of a video post. Each page-1 load that carries
     * a detail clears it. Its first entry's thumb is the source of the blurred title background.
     */
    private List<UserPhotoValues> bannerDataList = new ArrayList<>();
    /**
     * One indicator dot per banner entry, in the same order. initIndicator rebuilds it and
     * onPageSelected reads it by index.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    private int mIndicatorSelectedResId = R.mipmap.banner_point_enabled; // 默认选中的页面指示器图片资源
    private int mIndicatorUnselectedResId = R.mipmap.banner_point_disabled; // 默认未选中的页面指示器图片资源
    /**
     * Banner position from the previous page change, used to switch its dot back to unselected.
     */
    private int lastPosition = 0;
    private DynamicsCommentAdapter dynamicsCommentAdapter;
    /**
     * The same list instance the adapter was given, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<DynamicsDetailsCommentValues> dynamicsDetailsCommentList = new ArrayList<>();
    private List<DynamicsDetailsCommentReplayValues> dynamicsDetailsCommentReplayList = new ArrayList<>();
    /**
     * Set on every adapter click. A childPosition of -1 means the click was on a top-level comment
     * rather than one of its replies.
     */
    private int groupPosition;
    private int childPosition;
    /**
     * The comment object at groupPosition, taken at click time. The like success callback changes
     * this object directly, and it is the same reference held in the list.
     */
    private DynamicsDetailsCommentValues dynamicsDetailsCommentValues;
    private DynamicsDetailsCommentReplayValues dynamicsDetailsCommentReplayValues;
    /**
     * Post detail from the last page-1 load, and null until then, which is why the click handlers
     * check it before use.
     */
    private DynamicsDetailsValues dynamicsDetailsValues;
    private DynamicsDetailsRootValues dynamicsDetailsRootValues;
    /**
     * 1 means commenting on the dynamic and 2 means replying.
     */
    private int mold = 1;
    /**
     * The like target type of the pending userPriseOrCancelDynamics: 1 the dynamic, 2 a comment or
     * reply.
     */
    private int praiseMold;
    /**
     * Thread and target ids for a reply. They are sent only when mold is 2 and are reset to 0
     * whenever the keyboard hides.
     */
    private int topId;
    private int replyId;
    private int contentId;
    /**
     * Kept by the soft keyboard listener. While the keyboard is shown, the scroll listener
     * shortens the fade distance by keyBoardHeight.
     */
    private boolean isShowKeyBoard;
    private int keyBoardHeight;
    private UISheetDialog shareDialog;
    /**
     * Written by the thread that getBitmap starts and read on the UI thread by showBlurBackground.
     * It stays null until the download has finished.
     */
    private Bitmap bitmap;
    /**
     * True once the blurred title background is set, so the blur is built once each time the
     * header crosses the full threshold rather than on every scroll event.
     */
    private boolean isAddBlur;
    /**
     * Title opacity from 0 to 255, worked out from the scroll offset in initScrollView.
     */
    private int mAlpha;

    /**
     * Sets up the screen in a fixed order: read the id, make the banner and video areas square,
     * wire the comment adapter, the send action, the keyboard, refresh and load-more listeners,
     * then the layout and scroll listeners, and only last request page 1, so every listener is in
     * place before the first result arrives.
     */
    @Override
    protected void initialize() {
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", -1);
        }
        if (id == -1) {
            // A missing id extra gives -1, and the screen is closed.
            finish();
        }
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) layoutBanner.getLayoutParams();
        // The banner becomes a square at screen width; a 1080 px wide screen gives a 1080 x 1080
        // px banner.
        bannerParams.width = Util.getScreenWidth(mContext);
        bannerParams.height = bannerParams.width;
        layoutBanner.setLayoutParams(bannerParams);

        LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) layoutVideo.getLayoutParams();
        videoParams.width = Util.getScreenWidth(mContext);
        // The height is taken from the banner width, so the video area is the same square.
        videoParams.height = bannerParams.width;
        layoutVideo.setLayoutParams(videoParams);

        rvComment.setHasFixedSize(true);
        // With nested scrolling off, the comment list moves with the outer scroll view instead of
        // scrolling on its own.
        rvComment.setNestedScrollingEnabled(false);
        dynamicsCommentAdapter = new DynamicsCommentAdapter(mContext, dynamicsDetailsCommentList);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvComment.setAdapter(dynamicsCommentAdapter);
        dynamicsCommentAdapter.setOnCartItemClickEvent(new OnCartItemClickEvent() {
            @Override
            public void onClick(int type, int groupPos, int childPos) {
                // The positions are stored before the branch because
                // userPriseOrCancelDynamicsSuccess reads them after the server answers.
                groupPosition = groupPos;
                childPosition = childPos;
                dynamicsDetailsCommentValues = dynamicsDetailsCommentList.get(groupPos);
                if (null != dynamicsDetailsCommentValues) {
                    switch (type) {
                        // 回复评论
                        case 10004:
                            mold = 2;
                            if (groupPos != -1) {
                                // For a reply to a comment, the thread id is that comment's id.
                                // replyId keeps its current value, which is 0 after the keyboard
                                // last hid.
                                topId = dynamicsDetailsCommentList.get(groupPos).getId();
                            }
                            // Opening the keyboard lets the user type the reply. mold and the ids
                            // stay set until the keyboard hides or a comment is sent.
                            Util.viewKeyBord(mContext, layoutBottom);
                            break;
                        // 评论或回复点赞
                        case 10005:
                            // -1 likes the comment itself. Any other value likes the reply at that
                            // index, but only when the reply list is long enough to hold it.
                            if (childPos == -1) {
                                userPriseOrCancelDynamics(2, dynamicsDetailsCommentValues.getId());
                            } else {
                                if (dynamicsDetailsCommentValues.getReply() != null && dynamicsDetailsCommentValues.getReply().size() > childPos) {
                                    userPriseOrCancelDynamics(2, dynamicsDetailsCommentValues.getReply().get(childPos).getId());
                                }
                            }
                            break;
                        // 回复某条回复
                        case 100004:
                            mold = 2;
                            if (childPos != -1) {
                                // For a reply to a reply, the thread id is taken from the reply's
                                // top_id and the target is the reply's own id.
                                topId = dynamicsDetailsCommentList.get(groupPos).getReply().get(childPos).getTop_id();
                                replyId = dynamicsDetailsCommentList.get(groupPos).getReply().get(childPos).getId();
                            }
                            Util.viewKeyBord(mContext, layoutBottom);
                            break;
                    }
                }
            }
        });
        edComment.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action is handled. Empty or whitespace-only text shows a toast and
            // consumes the event by returning true. Otherwise the comment is sent and false is
            // returned, so the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(edComment.getText().toString().trim())) {
                    ToastUtils.toastText("内容不能为空！");
                    return true;
                }
                userCommentDynamics();
            }
            return false;
        });
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The height is stored for the scroll fade, and focus goes to the input so the
                // typed text lands there.
                keyBoardHeight = height;
                isShowKeyBoard = true;
                edComment.requestFocus();
            }

            @Override
            public void keyBoardHide(int height) {
                keyBoardHeight = height;
                isShowKeyBoard = false;
                // Hiding the keyboard turns the next send back into a plain comment on the post. A
                // reply target chosen earlier is dropped if the keyboard closes before sending.
                mold = 1;
                topId = 0;
                replyId = 0;
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh resets to page 1, so the success callback rebuilds the header
                // and replaces the comments.
                nowPage = 1;
                getUserDynamicsDetails();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request; getUserDynamicsDetailsFail steps
                // it back if the load fails.
                nowPage++;
                getUserDynamicsDetails();
            }
        });
        controlKeyboardLayout();
        initScrollView();
        getUserDynamicsDetails();
    }

    /**
     * Fades in the title bar as the page scrolls. total is the banner height minus 50 dp, minus
     * the keyboard height while it is shown. Offsets up to 50 px keep the bar transparent, offsets
     * past total show the title views and the blur, and values between give a linear alpha.
     * Example: a 1080 px banner at density 3 gives total = 1080 - 150 = 930, and an offset of 490
     * gives (440 * 255) / 880 = 127.
     */
    private void initScrollView() {
        scrollView.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int x, int y, int oldx, int oldy) {
                // 标题栏完全显示前可滚动的距离
                int scrollY = layoutBanner.getHeight() - Util.dip2px(mContext, 50);
                if (isShowKeyBoard) {
                    scrollY -= keyBoardHeight;
                }
                int total = scrollY;

                if (who.getScrollY() <= 50) {
                    mAlpha = 0;
                    isAddBlur = false;
                    imgTitle.setBackgroundColor(getResources().getColor(R.color.bgColor_transparent));
                    tvTitleUserNickName.setVisibility(View.INVISIBLE);
                    imgTitleUserAvatar.setVisibility(View.INVISIBLE);
                    btnTitleFocusCancelFocus.setVisibility(View.INVISIBLE);
                } else if (who.getScrollY() > total) {
                    mAlpha = 255;
                    tvTitleUserNickName.setVisibility(View.VISIBLE);
                    imgTitleUserAvatar.setVisibility(View.VISIBLE);
                    btnTitleFocusCancelFocus.setVisibility(View.VISIBLE);
                    if (!isAddBlur) {
                        showBlurBackground();
                    }
                    isAddBlur = true;
                } else {
                    // This branch runs only when 50 < offset <= total, so total - 50 is at least 1
                    // here and the division cannot be by zero.
                    mAlpha = (who.getScrollY() - 50) * 255 / (total - 50);
                    isAddBlur = false;
                    imgTitle.setBackgroundColor(getResources().getColor(R.color.bgColor_transparent));
                    tvTitleUserNickName.setVisibility(View.INVISIBLE);
                    imgTitleUserAvatar.setVisibility(View.INVISIBLE);
                    btnTitleFocusCancelFocus.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Called only from the scroll listener, the first time the offset passes the full threshold
     * after being below it.
     */
    private void showBlurBackground() {
        // Uses the bitmap prefetched by getBitmap when it is ready. Otherwise it starts that
        // prefetch in the background and uses the fallback background for now.
        if (null == bitmap) {
            if (null != bannerDataList && bannerDataList.size() > 0 && !TextUtils.isEmpty(bannerDataList.get(0).getThumb())) {
                getBitmap();
            }
        }
        if (null != bitmap) {
            Bitmap blurBitmap = BlurUtil.doBlur(bitmap, 20, 10);
            imgTitle.setBackground(new BitmapDrawable(getResources(), blurBitmap));
        } else {
            imgTitle.setBackgroundColor(getResources().getColor(R.color.bgColor_black));
        }
    }

    private void iconColorFilter(int color) {
        new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Sets the alpha of the view's background drawable. It does nothing when the view is null or
     * has no background.
     */
    public void setViewBackgroundAlpha(View view, int paramInt) {
        if (view == null) {
            return;
        }
        Drawable d = view.getBackground();
        if (d != null) {
            d.setAlpha(paramInt);
        }
    }

    /**
     * On every global layout it measures how much of the root view lies below the visible window
     * frame. When that covered height is larger than the bottom input bar, it scrolls the root so
     * the bar sits just above the visible bottom. Otherwise it resets the scroll to 0.
     */
    private void controlKeyboardLayout() {
        layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override

            public void onGlobalLayout() {
                final Rect rectangle = new Rect();// 创建一个Rect
                layoutRoot.getWindowVisibleDisplayFrame(rectangle);// 把当前窗体的可视区域，取到rectangle里（准确的说是：测量可视区域的大小）

                int screenHeight = layoutRoot.getRootView().getHeight();// 获取到根View的高度
                int heightDifference = screenHeight - rectangle.bottom;// 两边之差
                int bottomHeight = layoutBottom.getHeight();
                if (heightDifference > bottomHeight) {
                    int[] location = new int[2];
                    layoutBottom.getLocationInWindow(location);// 获取在当前窗口内的绝对坐标
                    // value is how far the bar's bottom edge lies below the visible bottom.
                    // Example: bar top at 1880, bar height 120, visible bottom 1200 gives 800, so
                    // the root scrolls by 800. On the next layout the bar sits at 1080, value
                    // becomes 0, and the scroll stays as it is.
                    int value = location[1] + bottomHeight - rectangle.bottom;
                    if (value > 0) {
                        layoutRoot.scrollTo(0, value);

                    } else if (value != 0) {

                        // A negative value means the bar is already above the visible bottom, so
                        // the scroll is set from the covered height minus the bar height instead.
                        layoutRoot.scrollTo(0, heightDifference - layoutBottom.getHeight());
                    }
                } else {
                    layoutRoot.scrollTo(0, 0);
                }
            }

        });
    }

    /**
     * Shows the loading popup and asks for page nowPage of the post with id, using the shared page
     * size. Both result callbacks close the popup.
     */
    private void getUserDynamicsDetails() {
        showLoadPop("加载中");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserDynamicsDetails(map);
    }

    @Override
    public void getUserDynamicsDetailsSuccess(DynamicsDetailsRootValues dynamicsDetailsRootValues) {
        closeLoadPop();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        this.dynamicsDetailsRootValues = dynamicsDetailsRootValues;
        if (null != this.dynamicsDetailsRootValues) {
            if (null != dynamicsDetailsRootValues.getDetail() && nowPage == 1) {
                bannerDataList.clear();
                this.dynamicsDetailsValues = dynamicsDetailsRootValues.getDetail();
                // follow 1 means the current user already follows the author, so the buttons offer
                // to unfollow.
                if (dynamicsDetailsValues.getFollow() == 1) {
                    btnFocusCancelFocus.setText("取关");
                    btnTitleFocusCancelFocus.setText("取关");
                } else {
                    btnFocusCancelFocus.setText("关注");
                    btnTitleFocusCancelFocus.setText("关注");
                }
                Glide.with(mContext)
                        .asBitmap()
                        .load(dynamicsDetailsValues.getAvatar())
                        .placeholder(R.mipmap.icon_user_avatar)
                        .error(R.mipmap.icon_user_avatar)
                        .into(imgUserAvatar);

                Glide.with(mContext)
                        .asBitmap()
                        .load(dynamicsDetailsValues.getAvatar())
                        .placeholder(R.mipmap.icon_user_avatar)
                        .error(R.mipmap.icon_user_avatar)
                        .into(imgTitleUserAvatar);
                if (!TextUtils.isEmpty(dynamicsDetailsValues.getName())) {
                    tvUserNickName.setText(dynamicsDetailsValues.getName());
                    tvTitleUserNickName.setText(dynamicsDetailsValues.getName());
                }
                Drawable famelDrawable = getResources().getDrawable(R.mipmap.icon_sex_famel); // 女
                Drawable manDrawable = getResources().getDrawable(R.mipmap.icon_man); // 男
                famelDrawable.setBounds(Util.dip2px(mContext, 3), 0, 0, 0);
                manDrawable.setBounds(Util.dip2px(mContext, 3), 0, 0, 0);
                // sex 1 gets the male icon and blue badge. Any other value, including 0, gets the
                // female icon and pink badge.
                if (dynamicsDetailsValues.getSex() != 1) {
                    tvUserAge.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
                    tvUserAge.setCompoundDrawablesWithIntrinsicBounds(famelDrawable, null, null, null);
                } else {
                    tvUserAge.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);
                    tvUserAge.setCompoundDrawablesWithIntrinsicBounds(manDrawable, null, null, null);
                }
                tvUserAge.setText(!TextUtils.isEmpty(dynamicsDetailsValues.getAge()) ? dynamicsDetailsValues.getAge() : "0");
                tvUserAddress.setText(!TextUtils.isEmpty(dynamicsDetailsValues.getProvince()) ? dynamicsDetailsValues.getProvince() : "未知");
                // The location line is set only when a city is present, so without one the view
                // keeps its layout text.
                if (!TextUtils.isEmpty(dynamicsDetailsValues.getCity())) {
                    tvDynamicsAddress.setText(dynamicsDetailsValues.getCity() + "·" + dynamicsDetailsValues.getAddress());
                }
                if (!TextUtils.isEmpty(dynamicsDetailsValues.getTitle())) {
                    tvDynamicsTitle.setText(dynamicsDetailsValues.getTitle());
                }
                if (!TextUtils.isEmpty(dynamicsDetailsValues.getContent())) {
                    tvDynamicsContent.setText(dynamicsDetailsValues.getContent());
                }
                tvDynamicsTime.setText(Util.getDateTime(dynamicsDetailsValues.getCreate_time()));
                if (dynamicsDetailsValues.getPraise() == 1) {
                    imgPraise.setImageResource(R.mipmap.icon_like_total_selected);
                } else {
                    imgPraise.setImageResource(R.mipmap.icon_like_total);
                }
                tvDynamicsLikesTotal.setText(String.valueOf(dynamicsDetailsValues.getPraise_count()));
                // mold 2 marks a video post: the cover entries fill bannerDataList, playback
                // starts, and the video area replaces the banner. Any other mold shows the images
                // in the banner, or hides the banner when there are none.
                if (dynamicsDetailsRootValues.getDetail().getMold() == 2) {
                    if (dynamicsDetailsRootValues.getDetail().getCover() != null && dynamicsDetailsRootValues.getDetail().getCover().size() > 0) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        // The cover list is serialized to JSON and read back as UserPhotoValues,
                        // which copies matching fields by their JSON names into the banner's
                        // element type.
                        String jsonString = gson.toJson(dynamicsDetailsRootValues.getDetail().getCover()).toString();
                        List<UserPhotoValues> mList = gson.fromJson(jsonString, new TypeToken<List<UserPhotoValues>>() {
                        }.getType());
                        bannerDataList.addAll(mList);
                        playVideo();
                        if (!TextUtils.isEmpty(bannerDataList.get(0).getThumb())) {
                            getBitmap();
                        }
                    }
                    layoutVideo.setVisibility(View.VISIBLE);
                    layoutBanner.setVisibility(View.GONE);
                } else {
                    if (dynamicsDetailsRootValues.getDetail().getImgs() != null && dynamicsDetailsRootValues.getDetail().getImgs().size() > 0) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String jsonString = gson.toJson(dynamicsDetailsRootValues.getDetail().getImgs()).toString();
                        List<UserPhotoValues> mList = gson.fromJson(jsonString, new TypeToken<List<UserPhotoValues>>() {
                        }.getType());
                        bannerDataList.addAll(mList);
                        initIndicator(); // 页面指示器，复位清空，重新生成
                        if (nowPage == 1) {
                            initBanner();
                        }
                        if (!TextUtils.isEmpty(bannerDataList.get(0).getThumb())) {
                            getBitmap();
                        }
                        layoutBanner.setVisibility(View.VISIBLE);
                    } else {
                        layoutBanner.setVisibility(View.GONE);
                    }
                    layoutVideo.setVisibility(View.GONE);
                }
            }
            // On page 1 the list is cleared even when the page brings no comments, so the list
            // ends up empty.
            if (nowPage == 1) {
                dynamicsDetailsCommentList.clear();
            }
            if (dynamicsDetailsRootValues.getList() != null && dynamicsDetailsRootValues.getList().size() > 0) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                String jsonString = gson.toJson(dynamicsDetailsRootValues.getList()).toString();
                List<DynamicsDetailsCommentValues> mList = gson.fromJson(jsonString, new TypeToken<List<DynamicsDetailsCommentValues>>() {
                }.getType());
                dynamicsDetailsCommentList.addAll(mList);
                // The count is the number of comments loaded so far, not a server total. For
                // example, pages of 10 and 4 show "(14)". A later page that comes back empty hides
                // the count while the loaded comments stay in the list.
                tvCommentSum.setText("(" + dynamicsDetailsCommentList.size() + ")");
                tvCommentSum.setVisibility(View.VISIBLE);
            } else {
                tvCommentSum.setVisibility(View.GONE);
            }
            dynamicsCommentAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Downloads the first banner thumb on a new thread and stores it in bitmap. Each call starts
     * its own thread, and the result is only read later, when showBlurBackground runs.
     */
    private void getBitmap() {
        new Thread(() -> {
            bitmap = ImageUtils.netUrlPicToBmp(bannerDataList.get(0).getThumb());
        }).start();
    }

    @Override
    public void getUserDynamicsDetailsFail(String desc) {
        closeLoadPop();
        // Steps back the page that load more or the more-comments button advanced, so the next
        // attempt asks for the same page again. Page 1 stays at 1.
        if (nowPage > 1) {
            nowPage--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(desc);
    }

    /**
     * Rebuilds the dots from scratch, one per banner entry, with the first one selected. The 6
     * margins are raw pixels.
     */
    private void initIndicator() {
        indicator.removeAllViews();
        indicatorImages.clear();
        for (int i = 0; i < bannerDataList.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 6;
            params.rightMargin = 6;
            if (i == 0) {
                imageView.setImageResource(mIndicatorSelectedResId);
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId);
            }
            indicatorImages.add(imageView);
            indicator.addView(imageView, params);
        }
    }

    private void initBanner() {
        banner.setAutoPlay(true).setPages(bannerDataList, new CustomViewHolder4()).setBannerStyle(0).setBannerAnimation(Transformer.Scale).start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo keeps banner positions inside the dot list. With 3 images, position 4
                // maps to (4 + 3) % 3 = 1, and position -1 maps to 2.
                indicatorImages.get((lastPosition + bannerDataList.size()) % bannerDataList.size()).setImageResource(mIndicatorUnselectedResId);
                indicatorImages.get((position + bannerDataList.size()) % bannerDataList.size()).setImageResource(mIndicatorSelectedResId);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Routes every bound click. Actions that need the post detail do nothing until a page-1 load
     * has set dynamicsDetailsValues.
     */
    @OnClick({R.id.img_back, R.id.btn_focus_cancel_focus, R.id.btn_more_comment, R.id.img_dynamics_share, R.id.img_three_point, R.id.img_user_avatar, R.id.layout_praise, R.id.btn_title_focus_cancel_focus, R.id.img_video_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_focus_cancel_focus:
            case R.id.btn_title_focus_cancel_focus:
                if (null != dynamicsDetailsValues) {
                    userFocusOtherUser(dynamicsDetailsValues.getUser_id());
                }

                break;
            case R.id.btn_more_comment:
                // Works like load more: the page advances before the request, and
                // getUserDynamicsDetailsFail steps it back on error.
                nowPage++;
                getUserDynamicsDetails();
                break;
            case R.id.img_dynamics_share:
                // Shares fixed literal title, text and links, independent of the post shown.
                CommonUtils.showShare(mContext, "测试分享的标题", "我是分享文本", "",
                        "https://hmls.hfbank.com.cn/hfapp-api/9.png", "http://sharesdk.cn");
                break;
            case R.id.img_three_point:
                showShareDialog();
                break;
            case R.id.img_user_avatar:
                if (null != dynamicsDetailsValues) {
                    // Opens the author's personal home page, passing the author's user id as
                    // "userId".
                    startActivity(new Intent(this, UserPersonalHomePageActivity.class)
                            .putExtra("userId", dynamicsDetailsValues.getUser_id()));
                }
                break;
            case R.id.layout_praise:
                if (null != dynamicsDetailsValues) {
                    // Like type 1 targets the post itself, using the post's id.
                    userPriseOrCancelDynamics(1, dynamicsDetailsValues.getId());
                }
                break;
            case R.id.img_video_play:
                playVideo();
                break;
        }
    }

    /**
     * Runs only when the loaded detail has a non-empty video URL. It sets up the native player
     * with a new controller that has an empty title, shows the first cover thumb in the
     * controller's image, and starts playback. It is called after a page-1 load of a video post
     * and again on every play-button tap.
     */
    private void playVideo() {
        if (null != dynamicsDetailsRootValues && null != dynamicsDetailsRootValues.getDetail()) {
            if (!TextUtils.isEmpty(dynamicsDetailsRootValues.getDetail().getVideo())) {
                mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
                mNiceVideoPlayer.setUp(dynamicsDetailsRootValues.getDetail().getVideo(), null);
                TxVideoPlayerController controller = new TxVideoPlayerController(this);
                controller.setTitle("");
                if (dynamicsDetailsRootValues.getDetail().getCover() != null &&
                        dynamicsDetailsRootValues.getDetail().getCover().size() > 0) {
                    Glide.with(this)
                            .load(dynamicsDetailsRootValues.getDetail().getCover().get(0).getThumb())
                            .placeholder(R.drawable.img_default)
                            .into(controller.imageView());
                }
                mNiceVideoPlayer.setController(controller);
                mNiceVideoPlayer.start();
            }
        }
    }

    // 关注其他用户
    private void userFocusOtherUser(int userId) {
        // The request carries only the author id, with no follow or unfollow flag. The success
        // callback flips the local state from whatever it currently shows.
        Map<String, Object> map = new HashMap<>();
        map.put("follow_id", userId);
        mPresenter.userFocusOtherUser(map);
    }

    @Override
    public void userFocusOtherUserSuccess(String desc) {
        // The success callback toggles the cached follow flag and both labels without reloading
        // the post, so they reflect the assumed new server state.
        if (dynamicsDetailsValues.getFollow() == 1) {
            btnFocusCancelFocus.setText("关注");
            btnTitleFocusCancelFocus.setText("关注");
            dynamicsDetailsValues.setFollow(0);
        } else {
            btnFocusCancelFocus.setText("取关");
            btnTitleFocusCancelFocus.setText("取关");
            dynamicsDetailsValues.setFollow(1);
        }
        ToastUtils.toastText(desc);
    }

    @Override
    public void userFocusOtherUserFail(String desc) {
        ToastUtils.toastText(desc);
    }

    // 点赞、取消点赞
    private void userPriseOrCancelDynamics(int mold, int id) {
        // Records whether the like targets the dynamic (1) or a comment or reply (2); the success
        // callback reads it back.
        this.praiseMold = mold;
        Map<String, Object> map = new HashMap<>();
        map.put("mold", mold);
        map.put("content_id", id);
        mPresenter.userPriseOrCancelDynamics(map);
    }

    @Override
    public void userPriseOrCancelDynamicsSuccess(String desc) {
        // praiseMold 1 toggles the dynamic's own like state and count. Any other value updates the
        // comment or reply picked by groupPosition and childPosition when it was clicked.
        if (praiseMold == 1) {
            if (dynamicsDetailsValues.getPraise() == 1) {
                imgPraise.setImageResource(R.mipmap.icon_like_total);
                dynamicsDetailsValues.setPraise(0);
                dynamicsDetailsValues.setPraise_count(dynamicsDetailsValues.getPraise_count() - 1);
            } else {
                imgPraise.setImageResource(R.mipmap.icon_like_total_selected);
                dynamicsDetailsValues.setPraise(1);
                dynamicsDetailsValues.setPraise_count(dynamicsDetailsValues.getPraise_count() + 1);
            }
            tvDynamicsLikesTotal.setText(String.valueOf(dynamicsDetailsValues.getPraise_count()));
        } else {
            // The like target is the comment object captured at click time. Its flag and count
            // flip in place, and notifyDataSetChanged redraws it.
            if (childPosition == -1) {
                if (dynamicsDetailsCommentValues.getPraise() == 1) {
                    dynamicsDetailsCommentValues.setPraise(0);
                    dynamicsDetailsCommentValues.setPraise_count(dynamicsDetailsCommentValues.getPraise_count() - 1);
                } else {
                    dynamicsDetailsCommentValues.setPraise(1);
                    dynamicsDetailsCommentValues.setPraise_count(dynamicsDetailsCommentValues.getPraise_count() + 1);
                }
                tvDynamicsLikesTotal.setText(String.valueOf(dynamicsDetailsValues.getPraise_count()));
            } else {
                // The reply at childPosition inside that comment has its praise flag and count
                // flipped.
                if (dynamicsDetailsCommentValues.getReply().get(childPosition).getPraise() == 1) {
                    dynamicsDetailsCommentValues.getReply().get(childPosition).setPraise(0);
                    dynamicsDetailsCommentValues.getReply().get(childPosition).setPraise_count(dynamicsDetailsCommentValues.getReply().get(childPosition).getPraise_count() - 1);
                } else {
                    dynamicsDetailsCommentValues.getReply().get(childPosition).setPraise(1);
                    dynamicsDetailsCommentValues.getReply().get(childPosition).setPraise_count(dynamicsDetailsCommentValues.getReply().get(childPosition).getPraise_count() + 1);
                }
            }
            dynamicsCommentAdapter.notifyDataSetChanged();
        }

        ToastUtils.toastText(desc);
    }

    @Override
    public void userPriseOrCancelDynamicsFail(String desc) {
        ToastUtils.toastText(desc);
    }

    // 评论动态
    private void userCommentDynamics() {
        // mold 1 comments on the post, and mold 2 replies, adding top_id and reply_id. content_id
        // is always the post id. Example: replying to comment 57 sends mold 2, top_id 57 and
        // reply_id 0.
        Map<String, Object> map = new HashMap<>();
        map.put("mold", mold);
        map.put("content_id", id);
        if (mold == 2) {
            map.put("top_id", topId);
            map.put("reply_id", replyId);
        }
        map.put("content", edComment.getText().toString().trim());
        mPresenter.userCommentDynamics(map);
    }

    @Override
    public void userCommentDynamicsSuccess(String desc) {
        WLog.i("评论成功");
        // Reloads page 1 so the new comment appears. Hiding the keyboard then triggers
        // keyBoardHide, which returns mold and the reply ids to a plain comment.
        nowPage = 1;
        getUserDynamicsDetails();
        Util.hideSoftKeyboard(mContext);
        edComment.setText("");
        ToastUtils.toastText(desc);
    }

    @Override
    public void userCommentDynamicsFail(String desc) {
        ToastUtils.toastText(desc);
    }

    /**
     * Builds a new sheet dialog on every tap. Each choice fills share parameters with a fixed
     * title, a link to the share page for the current user's id and a text with the user's
     * nickname, then shares through the Wechat, WechatMoments, QQ or QZone platform. The QQ and
     * QZone entries set the title link and site name instead.
     */
    private void showShareDialog() {
        shareDialog = new UISheetDialog(mContext, 2, 10015);
        shareDialog.builder().setCancelable(false).setCanceledOnTouchOutside(true)
                .show();
        shareDialog.setOnAlertEventListener(new OnAlertEventListener() {
            @Override
            public void clickEvent(int id) {
                // Codes 9001 to 9004 share through the matching platform.
                switch (id) {
                    // 微信好友
                    case POPConfig.UI_SHEET_SHARE_ITEM1:
                        Platform.ShareParams weChatParams = new Platform.ShareParams();
                        weChatParams.setTitle("寻真爱,上密函APP");
                        weChatParams.setUrl(HttpApi.BaseURL + "cn/home/share/id/" + UserUtils.getUserId());
                        weChatParams.setText(UserUtils.getUserNickName() + "邀请您加入密函，寻找心仪对象");
                        weChatParams.setShareType(Platform.SHARE_WEBPAGE);
                        Platform weChatPlatform = ShareSDK.getPlatform(Wechat.NAME);
                        weChatPlatform.setPlatformActionListener(platformActionListener);
                        weChatPlatform.share(weChatParams);
                        // The sheet closes right after the share call and does not wait for
                        // platformActionListener to report the outcome.
                        shareFinish();
                        break;
                    // 微信朋友圈
                    case POPConfig.UI_SHEET_SHARE_ITEM2:
                        Platform.ShareParams wechatMomentsParams = new Platform.ShareParams();
                        wechatMomentsParams.setTitle("寻真爱,上密函APP");
                        wechatMomentsParams.setUrl(HttpApi.BaseURL + "cn/home/share/id/" + UserUtils.getUserId());
                        wechatMomentsParams.setText(UserUtils.getUserNickName() + "邀请您加入密函，寻找心仪对象");
                        wechatMomentsParams.setShareType(Platform.SHARE_WEBPAGE);
                        Platform wechatMomentsPlatform = ShareSDK.getPlatform(WechatMoments.NAME);
                        wechatMomentsPlatform.setPlatformActionListener(platformActionListener);
                        wechatMomentsPlatform.share(wechatMomentsParams);
                        shareFinish();
                        break;
                    // QQ
                    case POPConfig.UI_SHEET_SHARE_ITEM3:
                        Platform.ShareParams qqParams = new Platform.ShareParams();
                        qqParams.setTitle("寻真爱,上密函APP");
                        qqParams.setTitleUrl(HttpApi.BaseURL + "cn/home/share/id/" + UserUtils.getUserId());
                        qqParams.setText(UserUtils.getUserNickName() + "邀请您加入密函，寻找心仪对象");
                        qqParams.setSite(getResources().getString(R.string.app_name));
                        Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
                        qqPlatform.setPlatformActionListener(platformActionListener);
                        qqPlatform.share(qqParams);
                        shareFinish();
                        break;
                    // QQ空间
                    case POPConfig.UI_SHEET_SHARE_ITEM4:
                        Platform.ShareParams qZoneParams = new Platform.ShareParams();
                        qZoneParams.setTitle("寻真爱,上密函APP");
                        qZoneParams.setTitleUrl(HttpApi.BaseURL + "cn/home/share/id/" + UserUtils.getUserId());
                        qZoneParams.setText(UserUtils.getUserNickName() + "邀请您加入密函，寻找心仪对象");
                        qZoneParams.setSite(getResources().getString(R.string.app_name));
                        qZoneParams.setSiteUrl(HttpApi.BaseURL + "cn/home/share/id/" + UserUtils.getUserId());
                        qZoneParams.setShareType(Platform.SHARE_WEBPAGE);
                        Platform qZonePlatform = ShareSDK.getPlatform(QZone.NAME);
                        qZonePlatform.setPlatformActionListener(platformActionListener);
                        qZonePlatform.share(qZoneParams);
                        shareFinish();
                        break;
                }
            }
        });
    }

    /**
     * Dismisses and clears the dialog, so a second call does nothing.
     */
    private void shareFinish() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Listener shared by all four share choices. Only onComplete acts: on the UI thread it sends
     * an empty-map share report, run on the io scheduler and observed on the main thread. Both of
     * its result handlers are empty, so the outcome of that report is ignored.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            WLog.i("分享成功");
            runOnUiThread(() -> {
                Map<String, Object> map = new HashMap<>();
                CompositeDisposable compositeDisposable = new CompositeDisposable();
                compositeDisposable.add(BaseApplication.getInstance()
                        .getAppComponent()
                        .getHttpApi()
                        .setUserShare(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseSubscriber<ResultData>() {
                            @Override
                            public void onSuccess(ResultData resultData) {

                            }

                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {

                            }
                        }));
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            WLog.i("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            WLog.i("分享取消");
        }
    };

    @Override
    public void onBackPressedSupport() {
        // When the video player manager reports that it handled the back press, the activity stays
        // open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressedSupport();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player whenever the activity stops, so playback does not go on in the
        // background. After coming back, playback needs playVideo again, through the play button.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Builds a new list of four fixed quality options, each with a label, a resolution tag and a
     * fixed stream link.
     */
    public List<Clarity> getClarites() {
        List<Clarity> clarities = new ArrayList<>();
        clarities.add(new Clarity("标清", "270P", "http://play.g3proxy.lecloud.com/vod/v2/MjUxLzE2LzgvbGV0di11dHMvMTQvdmVyXzAwXzIyLTExMDc2NDEzODctYXZjLTE5OTgxOS1hYWMtNDgwMDAtNTI2MTEwLTE3MDg3NjEzLWY1OGY2YzM1NjkwZTA2ZGFmYjg2MTVlYzc5MjEyZjU4LTE0OTg1NTc2ODY4MjMubXA0?b=259&mmsid=65565355&tm=1499247143&key=f0eadb4f30c404d49ff8ebad673d3742&platid=3&splatid=345&playid=0&tss=no&vtype=21&cvid=2026135183914&payff=0&pip=08cc52f8b09acd3eff8bf31688ddeced&format=0&sign=mb&dname=mobile&expect=1&tag=mobile&xformat=super"));
        clarities.add(new Clarity("高清", "480P", "http://play.g3proxy.lecloud.com/vod/v2/MjQ5LzM3LzIwL2xldHYtdXRzLzE0L3Zlcl8wMF8yMi0xMTA3NjQxMzkwLWF2Yy00MTk4MTAtYWFjLTQ4MDAwLTUyNjExMC0zMTU1NTY1Mi00ZmJjYzFkNzA1NWMyNDc4MDc5OTYxODg1N2RjNzEwMi0xNDk4NTU3OTYxNzQ4Lm1wNA==?b=479&mmsid=65565355&tm=1499247143&key=98c7e781f1145aba07cb0d6ec06f6c12&platid=3&splatid=345&playid=0&tss=no&vtype=13&cvid=2026135183914&payff=0&pip=08cc52f8b09acd3eff8bf31688ddeced&format=0&sign=mb&dname=mobile&expect=1&tag=mobile&xformat=super"));
        clarities.add(new Clarity("超清", "720P", "http://play.g3proxy.lecloud.com/vod/v2/MjQ5LzM3LzIwL2xldHYtdXRzLzE0L3Zlcl8wMF8yMi0xMTA3NjQxMzkwLWF2Yy00MTk4MTAtYWFjLTQ4MDAwLTUyNjExMC0zMTU1NTY1Mi00ZmJjYzFkNzA1NWMyNDc4MDc5OTYxODg1N2RjNzEwMi0xNDk4NTU3OTYxNzQ4Lm1wNA==?b=479&mmsid=65565355&tm=1499247143&key=98c7e781f1145aba07cb0d6ec06f6c12&platid=3&splatid=345&playid=0&tss=no&vtype=13&cvid=2026135183914&payff=0&pip=08cc52f8b09acd3eff8bf31688ddeced&format=0&sign=mb&dname=mobile&expect=1&tag=mobile&xformat=super"));
        clarities.add(new Clarity("蓝光", "1080P", "http://play.g3proxy.lecloud.com/vod/v2/MjQ5LzM3LzIwL2xldHYtdXRzLzE0L3Zlcl8wMF8yMi0xMTA3NjQxMzkwLWF2Yy00MTk4MTAtYWFjLTQ4MDAwLTUyNjExMC0zMTU1NTY1Mi00ZmJjYzFkNzA1NWMyNDc4MDc5OTYxODg1N2RjNzEwMi0xNDk4NTU3OTYxNzQ4Lm1wNA==?b=479&mmsid=65565355&tm=1499247143&key=98c7e781f1145aba07cb0d6ec06f6c12&platid=3&splatid=345&playid=0&tss=no&vtype=13&cvid=2026135183914&payff=0&pip=08cc52f8b09acd3eff8bf31688ddeced&format=0&sign=mb&dname=mobile&expect=1&tag=mobile&xformat=super"));
        return clarities;
    }

    /**
     * Builds the Dagger component from the app component and an ActivityModule for this activity,
     * then injects this activity's fields.
     */
    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamics_details;
    }

    @Override
    protected boolean isShowStatusBar() {
        return false;
    }
}
