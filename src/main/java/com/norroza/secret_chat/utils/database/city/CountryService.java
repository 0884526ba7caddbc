/*
 * Fills the local CityCache table once with the full region list from the server. onHandleIntent
 * calls getCountry on the service's worker thread. If the table has rows, nothing happens. If it
 * has none, the address list is requested on an io thread, and on a success code each item is
 * turned into a PROVINCE CityCache row on the main thread and saved unless its itemCode is already
 * stored. A failed request writes nothing, so the table stays empty and the next start of the
 * service downloads again.
 */
package com.norroza.secret_chat.utils.database.city;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.home.values.CityValues;
import com.norroza.secret_chat.utils.KeyConfig;
import com.norroza.secret_chat.utils.database.AbLogUtil;
import com.norroza.secret_chat.utils.database.DaoConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class CountryService extends IntentService {
    public CountryService() {
        // The name given to super is used for the service's worker thread.
        super(CountryService.class.getName());
    }

    LoadingPopupView loadingPopup;
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // getCountry returns once the request is subscribed, so the saving runs later on the main
        // thread, apart from this call.
        getCountry();
    }

    // 获取全量地区数据
    public void getCountry() {
        try {
            DbManager db = DaoConfig.getInstance().daoConfig();
            //若本地库无地区数据,则下载并存入
            if (db.findAll(CityCache.class) == null ||
                    db.findAll(CityCache.class).size() == 0) {
                // Reached when findAll returns null or an empty list; both mean the data has not
                // been downloaded yet.
                AbLogUtil.d("start download country");
                CompositeDisposable mCompositeDisposable = new CompositeDisposable();
                // Empty map: the request carries no parameters.
                HashMap<String, Object> params = new HashMap<>();
                // Network work runs on io, while onSuccess, and so every save, runs on the Android
                // main thread.
                mCompositeDisposable.add(BaseApplication.getInstance().getAppComponent().getHttpApi().getAllAddress(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseSubscriber<ResultData<ResultDataList>>() {
                            @Override
                            public void onSuccess(ResultData<ResultDataList> response) {
                                // Both 0 and 200 count as success; with any other code the
                                // response is dropped without a log.
                                if (response.getCode() == 0 || response.getCode() == 200) {
                                    //成功
                                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                                    //将返回列表转为json
                                    String cityJson = gson.toJson(response.getData().getList());
                                    // getList is serialised to JSON and parsed back with this
                                    // TypeToken, giving a typed List of CityValues.
                                    List<CityValues> list = new Gson().fromJson(cityJson, new TypeToken<List<CityValues>>() {
                                    }.getType());
                                    for (CityValues item : list) {
                                        CityCache itemCache = new CityCache();
                                        // Numeric fields are stored as strings, e.g. level 2
                                        // becomes "2", to match the text comparisons in CityDB.
                                        itemCache.setItemCode(String.valueOf(item.getItemCode()));
                                        itemCache.setName(item.getName());
                                        itemCache.setLevel(String.valueOf(item.getLevel()));
                                        itemCache.setParrentCode(String.valueOf(item.getParrentCode()));
                                        // PROVINCE rows have no county; only VILLAGE rows are
                                        // queried by countyCode.
                                        itemCache.setCountyCode("");
                                        itemCache.setVillage(KeyConfig.PROVINCE);
                                        try {
                                            // Skips itemCodes already stored, so a code repeated
                                            // in the response is saved only once.
                                            if (!CityDB.getInstance().hasSave(String.valueOf(item.getItemCode()))) {
                                                DaoConfig.getInstance().daoConfig().save(itemCache);
                                            }
                                        } catch (DbException e) {
                                            // A failed save is only printed; the loop goes on to
                                            // the next item.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            // Nothing is done on failure, so the next run starts the download
                            // again.
                            @Override
                            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                                //失败
                            }
                        })
                );
            } else {
                //若已下载
                List<CityCache> datas = db.findAll(CityCache.class);
                // The table already has data, so nothing is fetched.
                AbLogUtil.d("country is no empty");
            }
        } catch (Exception e) {
            // Errors from the first findAll or from setting up the request end up here and are
            // only printed.
            e.printStackTrace();
        }
    }

}
