/*
 * Contract for a card pager adapter that supplies the card count, a base elevation and the card
 * view at each position.
 */
package tech.ixnelin.taxi.user.ui.easyadapter.viewpager;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    int getCount();

    float getBaseElevation();

    CardView getCardViewAt(int position);
}
