// Stands in for previewlibrary's GPreviewBuilder: shows the given images full screen in a pager
// (drawn by the loader given to ZoomMediaLoader), with a page number or dots; a tap closes it.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    private final Activity activity;
    private final Bundle args = new Bundle();

    public enum IndicatorType {
        Dot, Number
    }

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        args.putParcelableArrayList("data", new ArrayList<>(imgUrls));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        args.putInt("index", currentIndex);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        args.putBoolean("singleFling", singleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        args.putBoolean("number", type == IndicatorType.Number);
        return this;
    }

    /**
     * The library's start() opens its own preview Activity; this stub shows a full-screen
     * DialogFragment instead, so the activity passed to from() must be a FragmentActivity or the
     * cast throws.
     */
    public void start() {
        PreviewDialog dialog = new PreviewDialog();
        dialog.setArguments(args);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "GPreview");
    }

    public static class PreviewDialog extends DialogFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            List<IThumbViewInfo> data = requireArguments().getParcelableArrayList("data");
            List<IThumbViewInfo> items = data == null ? new ArrayList<>() : data;
            boolean number = requireArguments().getBoolean("number");
            FrameLayout root = new FrameLayout(requireContext());
            root.setBackgroundColor(Color.BLACK);
            ViewPager pager = new ViewPager(requireContext());
            root.addView(pager);
            TextView indicator = new TextView(requireContext());
            indicator.setTextColor(Color.WHITE);
            indicator.setPadding(0, 40, 0, 40);
            root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | (number ? Gravity.TOP : Gravity.BOTTOM)));
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView image = new ImageView(container.getContext());
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    image.setOnClickListener(v -> dismiss());
                    container.addView(image);
                    if (ZoomMediaLoader.getInstance().getLoader() != null) {
                        // Only getUrl() is read here, so the thumbnail bounds the library zooms
                        // the preview from are ignored and pages simply appear.
                        ZoomMediaLoader.getInstance().getLoader().displayImage(PreviewDialog.this, items.get(position).getUrl(), image, new MySimpleTarget() {
                            @Override public void onResourceReady() {}
                            @Override public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                                image.setImageDrawable(errorDrawable);
                            }
                        });
                    }
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            ViewPager.SimpleOnPageChangeListener onPage = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    StringBuilder dots = new StringBuilder();
                    for (int i = 0; i < items.size(); i++) dots.append(i == position ? '●' : '○');
                    indicator.setText(number ? (position + 1) + "/" + items.size() : dots);
                }
            };
            pager.addOnPageChangeListener(onPage);
            int index = requireArguments().getInt("index");
            pager.setCurrentItem(index, false);
            onPage.onPageSelected(index);
            return root;
        }

        @Override
        public void onStop() {
            super.onStop();
            if (ZoomMediaLoader.getInstance().getLoader() != null) ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }
    }
}
