/*
 * Stand-in for AMap's PoiSearch: keyword/category search over the stand-in place list (see Place),
 * paged (page 1 is the first), answered on the main looper with 1000 (success).
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.Place;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageNum = 1;
        int pageSize = 20;
        boolean cityLimit;

        /** category: AMap type names separated by '|', e.g. 餐饮服务|购物服务. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * AMap's search can report network or key errors with codes other than 1000. This one always
     * reports 1000 and never calls onPoiItemSearched.
     */
    public void searchPOIAsyn() {
        List<Place> found = Place.find(query.keyword, query.category, query.city, query.cityLimit);
        final ArrayList<PoiItem> page = new ArrayList<PoiItem>();
        int from = Math.max(0, query.pageNum - 1) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            page.add(new PoiItem(found.get(i)));
        }
        final OnPoiSearchListener l = listener;
        Place.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(new PoiResult(page), 1000);
                }
            }
        });
    }
}
