/*
 * Deprecated callback that receives the position of a clicked banner item.
 */
package tech.ixnelin.taxi.user.widget.banner.listener;

@Deprecated
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
