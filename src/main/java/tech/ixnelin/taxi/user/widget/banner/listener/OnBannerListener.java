/*
 * Callback that receives a clicked banner item's position, with the same signature as
 * OnBannerClickListener.
 */
package tech.ixnelin.taxi.user.widget.banner.listener;

/**
 * new listener
 *
 */

public interface OnBannerListener {
    void OnBannerClick(int position);
}
