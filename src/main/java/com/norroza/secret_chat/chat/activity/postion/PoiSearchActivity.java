/*
 * Lets the user type a keyword and pick a nearby place from AMap POI search results. The caller
 * passes a center through the "lat" and "lng" extras. Each text change starts an asynchronous
 * search bounded around that point, and its callback rewrites poiItemValuesList, the list
 * NearbyAdapter shows. Picking a row returns the chosen PoiItemValues as the "poi" result extra
 * and closes the screen.
 */
package com.norroza.secret_chat.chat.activity.postion;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.home.adapter.NearbyAdapter;
import com.norroza.secret_chat.home.values.PoiItemValues;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchActivity extends BaseActivity {
    /**
     * Shared by reference with nearbyAdapter, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<PoiItemValues> poiItemValuesList = new ArrayList<>();
    private double lat;
    private double lng;
    private NearbyAdapter nearbyAdapter;
    private String city;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText searchEt;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi_search;
    }

    @Override
    protected void initialize() {
        setTitleText("搜索");
        Intent intent = getIntent();
        city = intent.getStringExtra("city");
        // Missing extras fall back to 0, so the search would be centered at latitude 0, longitude
        // 0.
        lat = intent.getDoubleExtra("lat", 0);
        lng = intent.getDoubleExtra("lng", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        nearbyAdapter = new NearbyAdapter(mContext, poiItemValuesList);
        recyclerView.setAdapter(nearbyAdapter);
        nearbyAdapter.setNearbyAdapterDelegate(new NearbyAdapter.NearbyAdapterDelegate() {
            @Override
            public void selectAdress(PoiItemValues poiItemValues) {
                setResult(RESULT_OK, new Intent().putExtra("poi", poiItemValues));
                finish();
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text empties the list at once and starts no search.
                if (TextUtils.isEmpty(s.toString())) {
                    poiItemValuesList.clear();
                    nearbyAdapter.notifyDataSetChanged();
                    return;
                }
                // Every keystroke that leaves non-empty text sends a fresh request, so typing a
                // five-letter word starts five searches.
                doSearchQuery(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord) {
        // Keyword only, with empty category and city arguments; the nearby bound set below limits
        // where results come from.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", "");
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A null result, or one without its query, is reported as no results and leaves
                // the current list unchanged.
                if (poiResult == null || poiResult.getQuery() == null) {
                    Toast.makeText(mContext, "无搜索结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Results are applied only when they answer the query built in this call; the list
                // is then cleared and refilled, so one search's results replace the previous ones
                // instead of being appended.
                if (poiResult.getQuery().equals(query)) {
                    poiItemValuesList.clear();
                    List<PoiItem> poiList = poiResult.getPois(); // 取得第一页的poiitem数据
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys(); // 当搜索不到poiitem数据时，会有一些搜索建议，
                    List<String> suggestionKeywords = poiResult
                            .getSearchSuggestionKeywords();
                    // Each PoiItem is copied into a PoiItemValues holding only its coordinates,
                    // title and snippet.
                    for (int j = 0; j < poiList.size(); j++) {
                        PoiItemValues poiItemValues = new PoiItemValues();
                        poiItemValues.setLat(poiList.get(j).getLatLonPoint().getLatitude());
                        poiItemValues.setLng(poiList.get(j).getLatLonPoint().getLongitude());
                        poiItemValues.setTitle(poiList.get(j).getTitle());
                        poiItemValues.setSnippet(poiList.get(j).getSnippet());
                        poiItemValuesList.add(poiItemValues);
                    }
                    nearbyAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Restricts the search to a circle of radius 1000 around the caller's point; the bound
        // must be set before searchPOIAsyn starts the request.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng),1000)); // 设置周边搜索的中心点以及半径
        poiSearch.searchPOIAsyn();
    }
}
