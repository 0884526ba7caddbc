/*
 * Drives each fragment's view lifecycle. onAttach keeps the context and activity, and onCreateView
 * inflates the subclass's layout and binds it. onViewCreated optionally tints the status bar and
 * then calls initialize(), and onDestroyView unbinds. The class also offers a show/close loading
 * popup pair and an EventBus registration that onDestroy always undoes.
 */
package com.norroza.secret_chat.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds it with ButterKnife before
 * onViewCreated, then runs initialize().
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    /**
     * Only the latest popup is kept: a second showLoadPop replaces the reference, so closeLoadPop
     * dismisses just that one.
     */
    protected LoadingPopupView loadingPopup;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initialize() {
    }

    protected boolean isShowStatusBar() {
        return false;
    }

    protected int getBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isShowStatusBar() && getActivity() != null) {
            StatusBarUtils.setColorNoTranslucent(getActivity(), getResources().getColor(getBarColor()));
        }
        // Runs after ButterKnife has filled the bound fields, so initialize() may use them.
        initialize();
    }

    public void showLoadPop(String message) {
        // A null or empty message falls back to a fixed default text.
        loadingPopup = (LoadingPopupView) new XPopup.Builder(mContext)
                .asLoading(TextUtils.isEmpty(message) ? "加载中..." : message)
                .show();
    }

    public void closeLoadPop() {
        if (loadingPopup != null) {
            // Closes 300 ms later rather than at once.
            loadingPopup.delayDismiss(300);
        }
    }

    public void registerEventBus() {
        // The check keeps a second call from registering twice, which EventBus refuses with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
