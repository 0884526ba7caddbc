/* Stand-in for the unserved Amap search SDK (the search is a cloud service): only the members the app calls. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * POI search over the places kept in StandInPlaces. A place matches when: the keyword is empty or
 * one of its "|"-separated words is in the place's name, address or type name; the type is
 * empty or one of its "|"-separated category codes (trailing "00" pairs dropped) starts the
 * place's type code, or a word of it is in the type name; the city is empty or names the
 * place's city; and, with a bound set, it lies within the bound's radius (nearest first).
 * Page numbers 0 and 1 both mean the first page. The result arrives on the main thread with
 * code 1000.
 */
public class PoiSearch {
    public static final int SUCCESS = 1000;
    /** This stand-in's code for a search without a query or with a bound without center. */
    public static final int INVALID_PARAMS = 1901;

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        // The whole search runs at once on the calling thread and only the callback is posted,
        // whereas the Amap SDK sends the query to its cloud service in the background.
        final boolean valid = query != null && (bound == null || bound.getCenter() != null);
        final PoiResult result = valid ? search(query, bound) : null;
        final OnPoiSearchListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(result, valid ? SUCCESS : INVALID_PARAMS));
        }
    }

    static PoiResult search(Query query, SearchBound bound) {
        List<StandInPlaces.Place> hits = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if (matchesKeyword(p, query.getQueryString()) && matchesType(p, query.getCategory())
                    && matchesCity(p, query.getCity()) && (bound == null || distance(bound, p) <= bound.getRange())) {
                hits.add(p);
            }
        }
        if (bound != null) {
            Collections.sort(hits, (a, b) -> Double.compare(distance(bound, a), distance(bound, b)));
        }
        int size = Math.max(1, query.getPageSize());
        int page = Math.max(1, query.getPageNum());
        int from = Math.min(hits.size(), (page - 1) * size);
        int to = Math.min(hits.size(), from + size);
        ArrayList<PoiItem> items = new ArrayList<>();
        for (StandInPlaces.Place p : hits.subList(from, to)) {
            items.add(p.toPoiItem(bound == null ? -1 : distance(bound, p)));
        }
        List<SuggestionCity> cities = new ArrayList<>();
        String keyword = query.getQueryString();
        if (hits.isEmpty() && keyword != null && !keyword.trim().isEmpty()) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (StandInPlaces.Place p : StandInPlaces.all()) {
                if (matchesKeyword(p, keyword) && matchesType(p, query.getCategory())) {
                    Integer n = counts.get(p.city);
                    counts.put(p.city, n == null ? 1 : n + 1);
                }
            }
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                cities.add(new SuggestionCity(e.getKey(), e.getValue()));
            }
        }
        int pageCount = (hits.size() + size - 1) / size;
        // The keyword suggestions are always an empty list in this stub, while the Amap service
        // can return suggested keywords for a search that finds nothing.
        return new PoiResult(query, bound, items, pageCount, cities, new ArrayList<>());
    }

    private static double distance(SearchBound bound, StandInPlaces.Place p) {
        LatLonPoint c = bound.getCenter();
        return StandInPlaces.distance(c.getLatitude(), c.getLongitude(), p.lat, p.lng);
    }

    private static boolean matchesKeyword(StandInPlaces.Place p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        for (String word : keyword.split("\\|")) {
            String w = word.trim();
            if (!w.isEmpty() && (p.name.contains(w) || p.address.contains(w) || p.typeName.contains(w))) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesType(StandInPlaces.Place p, String type) {
        if (type == null || type.trim().isEmpty()) {
            return true;
        }
        for (String word : type.split("\\|")) {
            String w = word.trim();
            if (w.isEmpty()) {
                continue;
            }
            if (w.matches("\\d{6}")) {
                String prefix = w;
                while (prefix.length() > 2 && prefix.endsWith("00")) {
                    prefix = prefix.substring(0, prefix.length() - 2);
                }
                if (p.typeCode.startsWith(prefix)) {
                    return true;
                }
            } else if (p.typeName.contains(w)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesCity(StandInPlaces.Place p, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        return p.city.contains(c) || c.contains(p.city) || p.district.equals(c);
    }

    /** What to search for: keyword, category (type codes or names) and city. */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString == null ? "" : queryString;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public Query(String queryString, String category) {
            this(queryString, category, "");
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return pageSize == q.pageSize && pageNum == q.pageNum && queryString.equals(q.queryString)
                    && category.equals(q.category) && city.equals(q.city);
        }

        @Override
        public int hashCode() {
            return Objects.hash(queryString, category, city, pageSize, pageNum);
        }
    }

    /** A circle to search in: center and radius in meters. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
