package com.norroza.secret_chat.mine.setting.activity;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.setting.contract.AboutContract;
import com.norroza.secret_chat.mine.setting.presenter.AboutPresenter;
import com.norroza.secret_chat.mine.setting.values.AppPlatformInfoValues;
import com.norroza.secret_chat.user.values.AppConfigValues;
import com.norroza.secret_chat.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们: the installed version, the platform's name and service contacts (getAppPlatformInfo)
 * and the edition introduction, the HTML of the app config of type "about" (getEditionIntroduce).
 */
public class AboutUsActivity extends BaseMvpActivity<AboutPresenter> implements AboutContract.View {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_platform_info)
    TextView tvPlatformInfo;
    @BindView(R.id.webView)
    WebView webView;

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
        return R.layout.activity_about_us;
    }

    @Override
    protected void initialize() {
        setTitleText("关于我们");
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        tvVersion.setText(TextUtils.isEmpty(version) ? "" : "版本 " + version);

        mPresenter.getAppPlatformInfo(new HashMap<>());
        Map<String, Object> map = new HashMap<>();
        map.put("type", "about");
        mPresenter.getEditionIntroduce(map);
    }

    @Override
    public void getAppPlatformInfoSuccess(AppPlatformInfoValues values) {
        if (values != null) {
            tvPlatformInfo.setText(values.getName() + " " + values.getVersion() + "\n客服电话：" + values.getPhone()
                    + "\n客服邮箱：" + values.getEmail());
        }
    }

    @Override
    public void getAppPlatformInfoFail(String msg) {
        ToastUtils.toastText(msg);
    }

    @Override
    public void getEditionIntroduceSuccess(AppConfigValues values) {
        if (values != null && !TextUtils.isEmpty(values.getContent())) {
            webView.loadDataWithBaseURL(null, values.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void getEditionIntroduceFail(String msg) {
        ToastUtils.toastText(msg);
    }
}
