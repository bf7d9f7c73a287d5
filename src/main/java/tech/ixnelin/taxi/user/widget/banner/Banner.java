/*
 * Stacks a ViewPager and a dot row in code. start rebuilds the page views and dots from the images
 * through the loader, sets a fresh adapter over the shared pages list, and schedules turn. turn
 * advances one page, wrapping after the last, and reposts itself. A listener set in the
 * constructor dims every dot except the current one.
 */
package tech.ixnelin.taxi.user.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import tech.ixnelin.taxi.user.utils.DensityUtils;
import tech.ixnelin.taxi.user.widget.banner.loader.ImageLoaderInterface;

/**
 * Pages of images that turn by themselves. Set the loader, style and timing, then setImages and
 * start. Style 0 shows no indicator, any other style a row of dots; indicator gravity 5, 6 and 7
 * put the dots left, centre and right.
 */
public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<View> pages = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private List<?> images = new ArrayList<>();
    private int bannerStyle = 1;
    private int delayTime = 2000;
    private boolean autoPlay = true;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With one page or none the chain ends and is not reposted until start or reattach.
            // With 3 pages it shows 0, 1, 2, then 0 again.
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = DensityUtils.dp2px(context, 8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Passes 6, which maps to CENTER_HORIZONTAL, as does any value other than 5 or 7.
        setIndicatorGravity(6);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dots and pages share indices because start adds one dot per image. When there
                // are no dots, the loop does nothing.
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
                }
            }
        });
    }

    public void setImageLoader(ImageLoaderInterface loader) {
        imageLoader = loader;
    }

    public void setBannerStyle(int style) {
        bannerStyle = style;
    }

    /**
     * Read only by start and onAttachedToWindow; an already queued turn keeps running.
     */
    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Milliseconds each page stays before the next. */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setIndicatorGravity(int type) {
        indicator.setGravity(type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    /** Builds the pages from the images through the loader and starts turning them. */
    @SuppressWarnings("unchecked")
    public void start() {
        // Cancels the pending turn so that a restart does not run a second chain beside the old
        // one.
        removeCallbacks(turn);
        pages.clear();
        indicator.removeAllViews();
        int dot = DensityUtils.dp2px(getContext(), 6);
        for (Object image : images) {
            // The loader both makes and fills each page. The views are kept in pages and reused by
            // the adapter rather than created per position.
            View page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), image, page);
            pages.add(page);
            // Dots appear only with a nonzero style and more than one image. The first dot starts
            // bright, matching page 0.
            if (bannerStyle != 0 && images.size() > 1) {
                View view = new View(getContext());
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(0xFFFFFFFF);
                view.setBackground(circle);
                view.setAlpha(indicator.getChildCount() == 0 ? 1f : 0.4f);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
                lp.setMargins(dot / 2, 0, dot / 2, 0);
                indicator.addView(view, lp);
            }
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets it be added again when the pager comes back to that
                // position, since instantiateItem adds the same view object.
                container.removeView((View) object);
            }
        });
        if (autoPlay) {
            postDelayed(turn, delayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching restarts the chain after a full delay; removing first keeps a single chain.
        removeCallbacks(turn);
        if (autoPlay) {
            postDelayed(turn, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No turn runs while the view is off the window.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
