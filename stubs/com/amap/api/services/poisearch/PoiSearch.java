// Stands in for AMap's POI search (a service, not rebuilt): searches the places in pois.txt beside
// this file (latitude, longitude, category, title, address, city; tab-separated) by keyword,
// categories ("a | b") and city, within the bound's radius, nearest first, a page at a time
// (pageNum from 1). Results arrive on the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.category = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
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
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    /**
     * The context is ignored in this stub.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The search, reading of pois.txt included, runs on the calling thread before this method
     * returns, and only the callback is posted to the main thread, whereas AMap performs the
     * search off the caller's thread.
     */
    public void searchPOIAsyn() {
        PoiResult result;
        try {
            result = searchPOI();
        } catch (IOException e) {
            result = null;
        }
        final PoiResult answer = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(answer, answer == null ? 1900 : 1000);
        });
    }

    public PoiResult searchPOI() throws IOException {
        List<String> categories = new ArrayList<>();
        for (String c : query.category.split("\\|")) if (!c.trim().isEmpty()) categories.add(c.trim());
        List<PoiItem> found = new ArrayList<>();
        try (InputStream in = PoiSearch.class.getResourceAsStream("pois.txt")) {
            if (in == null) throw new IOException("pois.txt missing");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            int id = 0;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                id++;
                double lat = Double.parseDouble(f[0]), lon = Double.parseDouble(f[1]);
                if (!categories.isEmpty() && !categories.contains(f[2])) continue;
                if (!query.query.isEmpty() && !f[3].contains(query.query) && !f[4].contains(query.query)) continue;
                if (!query.city.isEmpty() && !f[5].startsWith(query.city)) continue;
                PoiItem item = new PoiItem("P" + id, new LatLonPoint(lat, lon), f[3], f[4]);
                item.setTypeDes(f[2]);
                item.setCityName(f[5]);
                if (bound != null) {
                    float[] d = new float[1];
                    Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(), lat, lon, d);
                    if (d[0] > bound.radius) continue;
                    item.setDistance((int) d[0]);
                }
                found.add(item);
            }
        }
        found.sort((a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        int size = Math.max(1, query.pageSize);
        int from = Math.max(0, (query.pageNum - 1) * size);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        return new PoiResult(query, page, (found.size() + size - 1) / size);
    }
}
