/*
 * Runs an in-app support chat. On start it asks the presenter for support data, then shows one
 * left-side welcome bubble that carries the returned question list. Tapping a question appends it
 * as a right-side bubble and, 500 ms later, appends its stored answer as a left-side bubble,
 * scrolling after each append. The contact list from the same response backs the sheet dialog that
 * the contact row opens. Choosing an entry that has a phone number opens the dialer, first
 * requesting CALL_PHONE through EasyPermissions and resuming in onPermissionsGranted.
 */
package com.norroza.secret_chat.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.UserCustomerAdapter;
import com.norroza.secret_chat.mine.contract.UserCustomerOnlineContract;
import com.norroza.secret_chat.mine.presenter.UserCustomerOnlinePresenter;
import com.norroza.secret_chat.mine.values.CustomerOnlineQuestionValues;
import com.norroza.secret_chat.mine.values.CustomerOnlineValues;
import com.norroza.secret_chat.mine.values.CustomerValues;
import com.norroza.secret_chat.mine.values.KefuValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.widget.UISheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class UserCustomerOnlineActivity extends BaseMvpActivity<UserCustomerOnlinePresenter> implements  UserCustomerOnlineContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;

    @BindView(R.id.layout_online_customer)
    LinearLayout layoutOnlineCustomer;

    /**
     * Holds every bubble on screen; all appends go through addData, so getItemCount grows by one
     * per message.
     */
    private UserCustomerAdapter userCustomerAdapter;

    /**
     * Initial content: only the welcome bubble, added once in the success callback.
     */
    private List<CustomerOnlineValues> dataList = new ArrayList<>();

    /**
     * Questions from the server, in the order the click handler indexes them by tapped position.
     */
    private List<CustomerOnlineQuestionValues> questionList = new ArrayList<>();

    /**
     * Working reference for the bubble being built; each use reassigns it first, so it carries
     * nothing from one message to the next.
     */
    private CustomerOnlineValues customerOnlineValues;

    /**
     * One-element batch handed to addData for each appended bubble; it is replaced with a fresh
     * list each time rather than cleared.
     */
    private List<CustomerOnlineValues> addDataList = new ArrayList<>();

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Set when a scroll target lies below the visible range.
     */
    private boolean move;

    /**
     * Support contacts from the server; the sheet dialog's reported position indexes this list.
     */
    private List<KefuValues> kefuDataList = new ArrayList<>();

    /**
     * Number chosen in the dialog, kept in a field so dialing can resume from the permission
     * callback, which does not carry the number.
     */
    private String callTel;

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("在线客服");
        userCustomerAdapter = new UserCustomerAdapter(mContext);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomer.setLayoutManager(mLinearLayoutManager);
        rvCustomer.setAdapter(userCustomerAdapter);
        // Each tap on a question in the welcome bubble arrives with its index into questionList.
        userCustomerAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                addDataList = new ArrayList<>();
                customerOnlineValues = new CustomerOnlineValues();
                customerOnlineValues.setAvatar("");
                customerOnlineValues.setRightContent(questionList.get(position).getTitle());
                // Questions pair display type 2 with right content, while answers and the welcome
                // message pair type 1 with left content.
                customerOnlineValues.setDisPlay(2);
                addDataList.add(customerOnlineValues);
                userCustomerAdapter.addData(addDataList);
                // The target is the item count, one past the last index. With 5 items and items 2
                // to 4 visible, n = 5 exceeds lastItem 4, so smoothMoveToPosition takes its final
                // branch.
                smoothMoveToPosition(userCustomerAdapter.getItemCount());

                // the answer is appended after a short delay, as a reply to the question
                if (rvCustomer.isComputingLayout()) {
                    rvCustomer.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            addDataList = new ArrayList<>();
                            customerOnlineValues = new CustomerOnlineValues();
                            customerOnlineValues.setAvatar("");
                            // position is captured from the click, so each answer matches its own
                            // question; two quick taps give both questions, then both answers.
                            customerOnlineValues.setLeftContent(questionList.get(position).getContent());
                            customerOnlineValues.setDisPlay(1);
                            addDataList.add(customerOnlineValues);
                            userCustomerAdapter.addData(addDataList);
                            smoothMoveToPosition(userCustomerAdapter.getItemCount());
                        }
                    }, 500l);
                } else {
                    rvCustomer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addDataList = new ArrayList<>();
                            customerOnlineValues = new CustomerOnlineValues();
                            customerOnlineValues.setAvatar("");
                            customerOnlineValues.setLeftContent(questionList.get(position).getContent());
                            customerOnlineValues.setDisPlay(1);
                            addDataList.add(customerOnlineValues);
                            userCustomerAdapter.addData(addDataList);
                            smoothMoveToPosition(userCustomerAdapter.getItemCount());
                        }
                    }, 500l);


                }
            }
        });
        // Requested only after the adapter and listener exist, so the success callback can add to
        // the adapter.
        getUserCustomerOnline();
    }

    /**
     * Picks one of three cases against the visible range: at or above the first visible item it
     * scrolls straight to n; inside the range it scrolls by that child's top offset so the item
     * reaches the top; below the range it scrolls to n and sets move.
     */
    private void smoothMoveToPosition(int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            rvCustomer.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt indexes attached children, not adapter positions, so n is shifted by
            // firstItem; for example, first visible 3 and n 5 read child 2.
            int top = rvCustomer.getChildAt(n - firstItem).getTop();
            rvCustomer.smoothScrollBy(0, top);
        } else {
            rvCustomer.smoothScrollToPosition(n);
            move = true;

        }

    }


    /**
     * Sends an empty parameter map; the presenter answers through getUserCustomerOnlineSuccess or
     * getUserCustomerOnlineFail.
     */
    private void getUserCustomerOnline() {
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getUserCustomerOnline(map);
    }


    /**
     * The welcome bubble is added whatever the response; a null response or empty lists still show
     * it, only without questions and without contacts for the dialog.
     */
    @Override
    public void getUserCustomerOnlineSuccess(CustomerValues customerValues) {
        customerOnlineValues = new CustomerOnlineValues();
        customerOnlineValues.setAvatar("");
        customerOnlineValues.setLeftContent("欢迎使用密函，为了节省时间，提高效率，我们将采用智能在线客服回答您的问题，如果常见问题不能满足您的需求，请致电，请在下方选择您的问题：");
        customerOnlineValues.setDisPlay(1);

        if (customerValues != null) {

            if (customerValues.getKefu() != null && customerValues.getKefu().size() > 0) {
                kefuDataList.addAll(customerValues.getKefu());
            }

            if (customerValues.getList() != null && customerValues.getList().size() > 0) {

                questionList.addAll(customerValues.getList());
                // The bubble is given questionList, the same list the click handler reads answers
                // from.
                customerOnlineValues.setQuestionList(questionList);
            }

        }

        dataList.add(customerOnlineValues);
        userCustomerAdapter.addData(dataList);
    }

    @Override
    public void getUserCustomerOnlineFail(String errorMsg) {
        // Only a toast; no welcome bubble is added on failure.
        ToastUtils.toastText(errorMsg);
    }

    /**
     * Returns the field itself, so callers see later additions from the success callback.
     */
    public List<KefuValues> getKefuDataList() {
        return kefuDataList;
    }

    @OnClick({R.id.layout_online_customer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_online_customer:

                showKefuDialog();
                break;
        }
    }

    private void showKefuDialog() {
        UISheetDialog uiSheetDialog = new UISheetDialog(mContext, 2, 10034);
        uiSheetDialog.builder();
        uiSheetDialog.show();
        uiSheetDialog.hidCancel();
        uiSheetDialog.hidTitle();
        uiSheetDialog.setCancelable(true);
        uiSheetDialog.setCanceledOnTouchOutside(true);
        // Only the KEFU_TEL event is handled. An empty number shows a toast and leaves the dialog
        // open; a non-empty one starts the call flow and closes it.
        uiSheetDialog.setOnItemViewClickMixEvent((eventCode, position, mData) -> {
            if (eventCode == POPConfig.KEFU_TEL) {
                KefuValues kefuValues = kefuDataList.get(position);
                if (kefuValues != null) {
                    if (!TextUtils.isEmpty(kefuValues.getPhone())) {
                        // Stored before callPhone because the granted callback builds its dial
                        // intent from this field.
                        callTel = kefuValues.getPhone();
                        callPhone(callTel);
                        uiSheetDialog.dismiss();
                    } else {
                        ToastUtils.toastText("客服电话号码为空！");
                    }
                }
            }
        });

    }

    /**
     * Either dials at once when CALL_PHONE is held, or requests it with code 10035 and returns,
     * leaving the dial to onPermissionsGranted, which checks that same code.
     */
    private void callPhone(String trueTel) {
        String[] params = {
                Manifest.permission.CALL_PHONE
        };

        if (!EasyPermissions.hasPermissions(this, params)) {
            String[] perms = {Manifest.permission.CALL_PHONE};

            EasyPermissions.requestPermissions(this, getString(R.string.call_permission), 10035, perms);
            return;
        }

        Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callTel));
        intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentCall);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Builds the same dial intent as callPhone from the stored callTel.
        if (requestCode == 10035) {

            Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callTel));
            intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentCall);
        }
    }

    /**
     * On a denial the screen stays as it was, with no message.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Builds the Dagger component from the app component and this activity's module, then injects
     * this activity, which sets mPresenter.
     */
    @Override
    protected void initInject() {
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_customer_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }
}
