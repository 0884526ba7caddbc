/* Stand-in for the unserved Amap search SDK (the search is a cloud service): only the members the app calls. */
package com.amap.api.services.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The places this stand-in knows instead of Amap's cloud: a few real landmarks and offices of
 * Chinese cities (approximate coordinates). The first entry is the default device location (see
 * com.amap.api.location.AMapLocationClient); several entries lie within 1 km of it so nearby
 * searches there find something. Type codes follow Amap's 6-digit category scheme.
 */
public final class StandInPlaces {
    private StandInPlaces() {
    }

    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final String typeCode;
        public final String typeName;
        public final double lat;
        public final double lng;

        Place(String id, String name, String address, String province, String city, String district,
              String typeCode, String typeName, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.typeCode = typeCode;
            this.typeName = typeName;
            this.lat = lat;
            this.lng = lng;
        }

        public PoiItem toPoiItem(double distanceMeters) {
            PoiItem item = new PoiItem(id, new LatLonPoint(lat, lng), name, address);
            item.setPlace(province, city, district, typeCode, typeName, (int) Math.round(distanceMeters));
            return item;
        }
    }

    private static final String SCENIC = "风景名胜";
    private static final String GOV = "政府机构及社会团体;政府机关";

    private static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("P001", "天安门", "东长安街", "北京市", "北京市", "东城区", "110200", SCENIC, 39.908692, 116.397477),
            new Place("P002", "中国国家博物馆", "东长安街16号", "北京市", "北京市", "东城区", "140100", "科教文化服务;博物馆", 39.905100, 116.401200),
            new Place("P003", "人民大会堂", "西长安街", "北京市", "北京市", "西城区", "130100", GOV, 39.903500, 116.392000),
            new Place("P004", "公安部", "东长安街14号", "北京市", "北京市", "东城区", "130100", GOV, 39.906300, 116.404000),
            new Place("P005", "故宫博物院", "景山前街4号", "北京市", "北京市", "东城区", "110200", SCENIC, 39.916300, 116.397200),
            new Place("P006", "前门大街", "前门大街", "北京市", "北京市", "东城区", "061000", "购物服务;特色商业街", 39.896000, 116.398000),
            new Place("P007", "外滩", "中山东一路", "上海市", "上海市", "黄浦区", "110200", SCENIC, 31.239700, 121.490600),
            new Place("P008", "上海市人民政府", "人民大道200号", "上海市", "上海市", "黄浦区", "130100", GOV, 31.230400, 121.473700),
            new Place("P009", "广州塔", "阅江西路222号", "广东省", "广州市", "海珠区", "110200", SCENIC, 23.106500, 113.324500),
            new Place("P010", "广州市人民政府", "府前路1号", "广东省", "广州市", "越秀区", "130100", GOV, 23.129100, 113.264400),
            new Place("P011", "世界之窗", "深南大道9037号", "广东省", "深圳市", "南山区", "110200", SCENIC, 22.536700, 113.973000),
            new Place("P012", "西湖风景名胜区", "龙井路1号", "浙江省", "杭州市", "西湖区", "110200", SCENIC, 30.246000, 120.145000),
            new Place("P013", "宽窄巷子", "金河路口", "四川省", "成都市", "青羊区", "110200", SCENIC, 30.669800, 104.060500),
            new Place("P014", "大雁塔", "雁塔路", "陕西省", "西安市", "雁塔区", "110200", SCENIC, 34.218000, 108.964000),
            new Place("P015", "夫子庙", "贡院街", "江苏省", "南京市", "秦淮区", "110200", SCENIC, 32.020700, 118.788800)));

    public static List<Place> all() {
        return PLACES;
    }

    /** The known place closest to the point. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in meters. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
