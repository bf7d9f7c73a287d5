package tech.ixnelin.taxi.user.ui.easyadapter.viewpager;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Lifts the card in the middle of a card pager: the nearer a card is to the centre, the larger
 * it is and the higher its shadow, up to MAX_ELEVATION_FACTOR times the adapter's base elevation.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private static final float SCALE = 0.1f;
    private final CardAdapter adapter;

    public ShadowTransformer(CardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void transformPage(View page, float position) {
        float nearness = 1 - Math.min(1, Math.abs(position));
        page.setScaleX(1 + SCALE * nearness);
        page.setScaleY(1 + SCALE * nearness);
        CardView card = page instanceof CardView ? (CardView) page : null;
        if (card != null) {
            float base = adapter.getBaseElevation();
            card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * nearness);
        }
    }
}
