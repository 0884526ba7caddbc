/*
 * Lets the user choose a city from an alphabetically indexed list, with a search box and a header
 * of recent and current cities. On start, a background thread loads area.json from assets. It
 * flattens each area's sub-cities into allCityList, the full set, and into cityValueList, the list
 * the indexable adapter shows. Typing filters allCityList in an AsyncTask and copies the matches
 * into cityValueList. Choosing a city from the list or the header records it as recent through
 * UserUtils and returns it in the "city" result extra.
 */
package com.norroza.secret_chat.chat.activity.postion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.utils.UserUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCityActivity extends BaseActivity {
    /**
     * Full loaded list; the search filters against it and the header searches it for the current
     * city, and this class only appends to it.
     */
    private List<CityValue> allCityList = new ArrayList<>();
    private CityAdapter cityAdapter;
    /**
     * Displayed list; each search result overwrites its contents in place before it is handed back
     * to cityAdapter.
     */
    private List<CityValue> cityValueList = new ArrayList<>();

    @BindView(R.id.et_search)
    EditText searchEt;

    @BindView(R.id.indexable_layout)
    IndexableLayout indexableLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initialize() {
        setTitleText("选择城市");
        indexableLayout.setOverlayStyle_Center();//快速检索放大对话框样式
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);//比较模式

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setAdapter(cityAdapter = new CityAdapter(mContext, cityValueList));
        cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityValue>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityValue entity) {
                UserUtils.addRecentCity(entity);
                setResult(RESULT_OK, new Intent().putExtra("city", entity));
                finish();
            }
        });

        // The header gets one placeholder entry so it has a single content row to bind.
        List cityList=new ArrayList<>();
        cityList.add("");
        // Receives allCityList by reference while it is still empty; it sees the cities once the
        // loader thread adds them.
        CityHeaderAdapter cityHeaderAdapter =new CityHeaderAdapter(mContext, "↑", null, cityList, allCityList);
        indexableLayout.addHeaderAdapter(cityHeaderAdapter);//添加头部

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Tasks are not cancelled, so each one that finishes overwrites cityValueList with
                // its own matches.
                @SuppressLint("StaticFieldLeak") AsyncTask<Void, Integer, List<CityValue>> task = new AsyncTask<Void, Integer, List<CityValue>>() {

                    @Override
                    protected void onPostExecute(List<CityValue> filteredModelList) {
                        super.onPostExecute(filteredModelList);
                        // filteredModelList may be allCityList itself, so it is copied into
                        // cityValueList rather than kept, leaving the full list untouched.
                        cityValueList.clear();
                        cityValueList.addAll(filteredModelList);
                        cityAdapter.setDatas(cityValueList);
                    }

                    @Override
                    protected List<CityValue> doInBackground(Void... params) {
                        String content = s.toString();
                        List<CityValue> filteredModelList = new ArrayList<>();
                        if (content.length() == 0) {
                            return allCityList;
                        }
                        // A single Chinese character anywhere switches to matching against the
                        // Chinese short names; otherwise names are compared by pinyin.
                        boolean isChinese = false;
                        for (int i = 0; i < content.length(); i++) {
                            if (Pinyin.isChinese(content.charAt(i))) {
                                isChinese = true;
                                break;
                            }
                        }
                        String filterName = content.toLowerCase();
                        for (CityValue user : allCityList) {
                            String name = user.getShortname();
                            // Cities without a short name never match.
                            if (TextUtils.isEmpty(name)) {
                                continue;
                            }
                            //支持汉字搜索
                            if (!isChinese) {
                                // Pinyin is joined with no separator and lowercased below, so
                                // typing Bei becomes bei and matches 北京 through beijing.
                                name = Pinyin.toPinyin(name, "");
                            }
                            if (name.toLowerCase().contains(filterName)) {
                                filteredModelList.add(user);
                            }
                        }
                        return filteredModelList;

                    }
                };
                task.execute();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Header taps follow the same path as list taps: the city is recorded as recent, returned
        // under "city", and the screen closes.
        cityHeaderAdapter.setDelegate(new CityHeaderAdapter.Delegate() {
            @Override
            public void selectCity(CityValue cityBean) {
                UserUtils.addRecentCity(cityBean);
                setResult(RESULT_OK, new Intent().putExtra("city", cityBean));
                finish();
            }
        });
        getCityList();
    }
    private void getCityList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built locally first and then added to both shared lists, so the displayed and
                // full lists start with the same cities.
                final List<CityValue> allCityList = new ArrayList<>();
                String city = getAssetContent("area.json", mContext);
                Gson gson = new Gson();
                ArrayList<AreaValue> cityList = gson.fromJson(city, new TypeToken<ArrayList<AreaValue>>() {
                }.getType());
                for (int i = 0; i < cityList.size(); i++) {
                    // Areas with an empty short name are skipped, along with their sub-cities.
                    if (!TextUtils.isEmpty(cityList.get(i).getShortname())) {
                        allCityList.addAll(cityList.get(i).getSub());
                    }
                }
                Collections.sort(cityValueList, new Comparator<CityValue>() {
                    @Override
                    public int compare(CityValue o1, CityValue o2) {
                        return o1.getPinyin().compareTo(o2.getPinyin());
                    }
                });
                cityValueList.addAll(allCityList);
                SelectCityActivity.this.allCityList.addAll(allCityList);
                // Adapter updates touch views, so they are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cityAdapter.setDatas(cityValueList);
                    }
                });
            }
        }).start();

    }

    /**
     * 获取asset目录下的文件内容
     */
    public static String getAssetContent(String fileName, Context context) {
        // Reads the asset line by line and joins the lines without newline characters; on an
        // IOException it logs and returns whatever was read, possibly an empty string.
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
