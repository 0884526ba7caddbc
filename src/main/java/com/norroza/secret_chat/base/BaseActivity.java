/*
 * Abstract base Activity that every screen extends to get a shared setup sequence, optional
 * title-bar helpers, status-bar styling and loading indicators. onCreate inflates the subclass
 * layout, registers the activity with the application, binds views, then runs the onViewCreated
 * and initialize hooks before styling the status bar. The title-bar views may be absent from a
 * layout, so each helper checks for null first. onDestroy undoes that setup: it unbinds views,
 * removes the activity from the application and unregisters from EventBus.
 */
package com.norroza.secret_chat.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import cn.addapp.pickers.util.LogUtils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.di.AppComponent;
import com.norroza.secret_chat.utils.StatusBarUtil;
import com.norroza.secret_chat.utils.StatusBarUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.LoadDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public abstract  class BaseActivity extends SupportActivity {
    protected String TAG="LJL";
    private Unbinder unbinder;

    /**
     * Cast from getApplication() in onCreate, so the app's Application class must be a
     * BaseApplication or the cast throws ClassCastException.
     */
    protected BaseApplication baseApplication;
    protected Activity mContext;
    /**
     * Only the popup from the latest showLoadPop call is kept here, and closeLoadPop dismisses
     * only that one.
     */
    protected LoadingPopupView loadingPopup;

    @Nullable
    @BindView(R.id.img_back)
    protected ImageView backImg;

    @Nullable
    @BindView(R.id.tv_title)
    protected TextView titleTv;



    @Nullable
    @BindView(R.id.img_right)
    protected ImageView titleRightImg;

    @Nullable
    @BindView(R.id.btn_right)
    public  TextView titleRightTv;

    /**
     * Passed to setContentView in onCreate before binding, so it must return a layout resource id.
     */
    protected abstract int getLayoutId();

    protected abstract void initialize();

    /**
     * Runs after views are bound but before initialize, so bound views are usable here.
     */
    protected void onViewCreated(){};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /***************
         * 使用严苛模式  开启权限
         ****************/
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Must come before ButterKnife.bind, because binding looks up views in the inflated
        // layout.
        setContentView(getLayoutId());
        mContext = this;
        baseApplication = (BaseApplication) getApplication();
        baseApplication.addActivity(this);

        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);

        onViewCreated();

        initialize();


        // Runs after initialize, so the subclass's isShowStatusBar and getStatusBarColor choices
        // decide the final style.
        setStatusBarImmersive(isShowStatusBar());

    }
    /**
     * When true, paints an opaque bar in getStatusBarColor with light mode on; when false, makes
     * the activity immersive.
     */
    public void setStatusBarImmersive(boolean isShowStatus) {

        if (isShowStatus) {
            StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(getStatusBarColor()));
            StatusBarUtils.setStatusBarLightMode(this, true);
        } else {
            StatusBarUtil.immersive(this);
        }
    }
    protected boolean isShowStatusBar() {
        return true;
    }

    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }
    /**
     * A null or empty message falls back to the default loading text.
     */
    public void showLoadPop(String message){
       loadingPopup =(LoadingPopupView) new XPopup.Builder(mContext)
                .asLoading(TextUtils.isEmpty(message)?"加载中...":message)
                .show();
    }
    public  void closeLoadPop(){
        if (loadingPopup !=null){
            // Dismisses after a 300 ms delay rather than at once.
            loadingPopup.delayDismiss(300);
        }
    }


    protected AppComponent getAppComponent() {
        return BaseApplication.getInstance().getAppComponent();
    }

    //注册EventBus
    public  void  registerEventBus(){
        // EventBus throws if the subclass declares no @Subscribe methods, so call this only from
        // subscribers.
        EventBus.getDefault().register(this);

    }

    protected void setTitleBackImageDrawable(Drawable drawable) {
        if (backImg == null) {
            return;
        }
        // Setting a drawable also makes the back icon visible.
        setTitleBackIconVisibility(View.VISIBLE);
        backImg.setImageDrawable(drawable);
    }


    //设置返回图标的显示状态
    public  void setTitleBackIconVisibility(int visibility) {
        if (backImg == null) {
            return;
        }
        backImg.setVisibility(visibility);
    }

    //设置title的文字
    protected void setTitleText(String text) {

        // Null or empty text is ignored, so this cannot clear the title.
        if (titleTv == null || TextUtils.isEmpty(text)) {
            return;
        }
        titleTv.setText(text);
    }
    /**
     * 标题头部的按钮显示标题
     */
    protected void setTitleRightText(String text) {
        // Null or empty text leaves the button unchanged; otherwise the button is also made
        // visible.
        if (titleRightTv == null || TextUtils.isEmpty(text)) {
            return;
        }


        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText(text);

    }

    protected void setTitleRightTextColor(int color) {

        if (titleRightTv != null) {
            titleRightTv.setTextColor(color);
        }
    }
    protected void setTitleRightTextBackground(Drawable drawable) {
        if (titleRightTv == null) {
            return;
        }

        setTitleRightTextVisibility(View.VISIBLE);
        titleRightTv.setBackground(drawable);
    }


    /*********************************************************************
     *
     * 头部右边文字显示状态
     *********************************************************************/

    protected void setTitleRightTextVisibility(int visibility) {

        if (titleRightTv == null) {
            return;
        }

        titleRightTv.setVisibility(visibility);
    }


    @OnClick(R.id.img_back)
    @Optional
    public void onBackClick(View view) {
        Util.hideKeyBord(mContext);
        finish();
    }

    /**
     * Empty click hook for subclasses to override.
     */
    @OnClick(R.id.img_right)
    @Optional
    protected  void  onRightImgClick(){


    }

    @Optional
    @OnClick(R.id.btn_right)
    protected void  onRightTextClick(){

    }

    protected void setTitleRightImageDrawable(Drawable drawable) {
        if (titleRightImg == null) {
            return;
        }
        setTitleRightImageVisibility(View.VISIBLE);
        titleRightImg.setImageDrawable(drawable);
    }

    protected void  setTitleRightImageVisibility(int visibility) {
        if (titleRightImg == null) {
            return;
        }
        titleRightImg.setVisibility(visibility);
    }



    @Override
    public void finish() {
        // Hides the soft keyboard before finishing, so every finish path, back click included,
        // hides it.
        Util.hideKeyBord(mContext);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debug(this.toString(), "Activity onDestroy");
        closeLoading();
        unbinder.unbind();
        BaseApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * 显示提示
     */
    public void showToast(String message) {
        LogUtils.debug(this.toString(), message );
        // The message is always logged, but the toast is skipped once the activity is finishing or
        // destroyed.
        if(!BaseActivity.this.isFinish()) {
            Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * 打开加载对话框
     */
    public void showLoading() {
        if(isFinish()) return;
        LoadDialog.show(this);
    }

    /**
     * 打开加载对话框
     */
    public void showLoading(String msg) {
        if(isFinish()) return;
        LoadDialog.show(this, msg);
    }

    /**
     * 关闭加载对话框
     */
    public void closeLoading() {
        if(isFinish()) return;
        LoadDialog.dismiss(this);
    }
    /**
     * True once finish() has been called or the activity is destroyed; the toast and
     * loading-dialog methods check it before touching the UI.
     */
    public boolean isFinish(){
        return isFinishing() || isDestroyed();
    }
}
