/* Stand-in for AMap's Inputtips: suggests places from the stand-in place list (see Place) as the user types; answers on the main looper with 1000 (success). */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.Place;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<Tip>();
        for (Place p : Place.find(query.keyword, "", query.city, query.cityLimit)) {
            tips.add(new Tip(p));
        }
        final InputtipsListener l = listener;
        Place.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
