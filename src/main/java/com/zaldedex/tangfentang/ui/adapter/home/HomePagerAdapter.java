/*
 * Builds the home page feed as one RecyclerView list made of three consecutive sections: today's
 * recommendation categories, brand categories and activity banners. setNewData copies the three
 * lists out of a HomePageRep and redraws. getItemViewType maps a global position to its section by
 * comparing it against running list sizes. onBindViewHolder subtracts the sizes of the earlier
 * sections to reach the section's own index. Category and product taps go through RouteUtil, and
 * activity taps go back to the owning HomeFragment.
 */
package com.zaldedex.tangfentang.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.bean.home.BannerBean;
import com.zaldedex.tangfentang.ui.bean.home.GoodsBean;
import com.zaldedex.tangfentang.ui.bean.home.HomeCategoryBean;
import com.zaldedex.tangfentang.ui.bean.home.HomePageRep;
import com.zaldedex.tangfentang.ui.fragment.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * These are the view type codes of the three sections. getItemViewType returns them, and both
     * onCreateViewHolder and the span lookup test against them.
     */
    private final int TODAY_RECOMMEND = 2;
    /**
     * The adapter owns these section lists and setNewData refills them. Their sizes define where
     * each section starts, so they may only change together with a notify call.
     */
    private List<HomeCategoryBean> todayList = new ArrayList<>();
    private final int BIG_BRAND_SIFT = 3;
    private List<HomeCategoryBean> bigList = new ArrayList<>();
    private final int ACTIVITY_TYPE = 4;
    private List<BannerBean> activityList = new ArrayList<>();
    /**
     * Span size given to every row of the three known types when the list uses a
     * GridLayoutManager.
     */
    private int maxWidthWeight = 120;
    /**
     * Receives activity taps through toTypeDetail.
     */
    private HomeFragment fragment;

    public HomePagerAdapter(Context context, HomeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * All three sections are cleared before copying, so a reply that lacks a section leaves it
     * empty instead of keeping the old rows, and null lists are skipped. The rows are copied into
     * the adapter's own lists, so later changes to the reply's lists do not reach the adapter
     * until this is called again.
     */
    public void setNewData(HomePageRep data) {
        todayList.clear();
        bigList.clear();
        activityList.clear();
        //今日推荐的分类
        if (data.getFour_good_recommend() != null)
            todayList.addAll(data.getFour_good_recommend());
        //品牌分类
        if (data.getFive_good_recommend() != null)
            bigList.addAll(data.getFive_good_recommend());
        //活动
        if (data.getSix_advermsg() != null) activityList.addAll(data.getSix_advermsg());
        // A full refresh is needed because any section may have changed length, which shifts every
        // later position.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each section has its own layout and holder class, chosen by the viewType from
        // getItemViewType.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TODAY_RECOMMEND) {
            holder = new TodayRecommendHolder(inflater.inflate(R.layout.adapter_home_strategy_type_view, parent, false));
        } else if (viewType == BIG_BRAND_SIFT) {
            holder = new RecommendViewHolder(inflater.inflate(R.layout.adapter_home_recommend_type_view, parent, false));
        } else if (viewType == ACTIVITY_TYPE) {
            holder = new ActivityViewHolder(inflater.inflate(R.layout.adapter_home_activity_type_view, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class decides the section. Today rows use the position directly, while later
        // sections subtract the sizes of the sections before them.
        if (holder instanceof TodayRecommendHolder) {
            final HomeCategoryBean homeGoodBean = todayList.get(position);
            TodayRecommendHolder todayHolder = (TodayRecommendHolder) holder;
            todayHolder.tvTitle.setText(homeGoodBean.getGood_category_name());
            todayHolder.tvDesc.setVisibility(View.GONE);
            todayHolder.ivDesc.setVisibility(View.GONE);
            // Describe type 1 shows the text description, and any other value shows the
            // description image. Both views are hidden first, so a recycled holder does not keep
            // the other form visible.
            if (homeGoodBean.getGood_category_describe_type() == 1) {
                todayHolder.tvDesc.setVisibility(View.VISIBLE);
                todayHolder.tvDesc.setText(homeGoodBean.getGood_category_describe());
            } else {
                todayHolder.ivDesc.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().load(context, todayHolder.ivDesc, homeGoodBean.getGood_category_describe_image());
            }

            // The nested horizontal list is built only when there are goods, with a new adapter on
            // each bind; without goods it is emptied.
            if (homeGoodBean.getGood_msg() != null && homeGoodBean.getGood_msg().size() > 0) {
                todayHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                HomeTodayRecommendAdapter adapter = new HomeTodayRecommendAdapter(context);
                adapter.setNewData(homeGoodBean.getGood_msg());
                todayHolder.recyclerView.setAdapter(adapter);
            } else {
                todayHolder.recyclerView.setAdapter(null);
            }
            // Tapping the title opens the classified goods screen with this category's id, name
            // and text description.
            todayHolder.cl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtil.toClassifyGoodsActivity(context, homeGoodBean.getGood_category_id(), homeGoodBean.getGood_category_name(), homeGoodBean.getGood_category_describe());
                }
            });
        } else if (holder instanceof RecommendViewHolder) {
            // Example: with 2 today rows, position 2 is brand index 0.
            final HomeCategoryBean goodsBean = bigList.get(position - todayList.size());
            RecommendViewHolder recommendHolder = (RecommendViewHolder) holder;
            // The header part is visible only on brand index 0 and hidden on every other brand
            // row.
            recommendHolder.cl_top.setVisibility(position - todayList.size() == 0 ? View.VISIBLE : View.GONE);
            recommendHolder.tvTitle.setText(goodsBean.getGood_category_name());
            recommendHolder.tvTitleDesc.setVisibility(View.GONE);
            recommendHolder.ivTitleDesc.setVisibility(View.GONE);
            if (goodsBean.getGood_category_describe_type() == 1) {
                recommendHolder.tvTitleDesc.setVisibility(View.VISIBLE);
                recommendHolder.tvTitleDesc.setText(goodsBean.getGood_category_describe());
            } else {
                recommendHolder.ivTitleDesc.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().load(context, recommendHolder.ivTitleDesc, goodsBean.getGood_category_describe_image());
            }

            // Only the first product of each brand category is shown. Its click handler is set
            // only when such a product exists; otherwise the product part is cleared.
            if (goodsBean.getGood_msg() != null && goodsBean.getGood_msg().size() > 0) {
                final GoodsBean projectBean = goodsBean.getGood_msg().get(0);
                ImageLoaderUtil.getInstance().load(context, recommendHolder.imageView, projectBean.getGoods_img());
                recommendHolder.tv_goods_name.setText(projectBean.getGoods_name());
                recommendHolder.tv_goods_desc.setText(projectBean.getGoods_desc() + " " + projectBean.getNorms());
                recommendHolder.tv_goods_price.setText(projectBean.getCost_icon());
                recommendHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteUtil.toGoodsDetailActivity(context, projectBean.getGood_id(), 13);
                    }
                });
            } else {
                // The cast selects the String overload of the loader. This branch resets every
                // product field and the click handler, so a recycled holder shows nothing from its
                // previous item.
                ImageLoaderUtil.getInstance().load(context, recommendHolder.imageView, (String) null);
                recommendHolder.tv_goods_name.setText("");
                recommendHolder.tv_goods_desc.setText("");
                recommendHolder.tv_goods_price.setText("");
                recommendHolder.itemView.setOnClickListener(null);
            }
            // The header opens the classified goods screen for this brand category. On rows where
            // the header is gone, it cannot be tapped.
            recommendHolder.cl_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtil.toClassifyGoodsActivity(context, goodsBean.getGood_category_id(), goodsBean.getGood_category_name(), goodsBean.getGood_category_describe());
                }
            });
        } else if (holder instanceof ActivityViewHolder) {
            // Example: with 2 today rows and 3 brand rows, position 6 is activity index 1.
            final BannerBean bannerBean = activityList.get(position - todayList.size() - bigList.size());
            ActivityViewHolder activityHolder = (ActivityViewHolder) holder;

            activityHolder.tvTitle.setText(bannerBean.getTitle());
            activityHolder.tvTitleDesc.setVisibility(View.GONE);
            activityHolder.ivTitleDesc.setVisibility(View.GONE);
            /**
             * 描述类型（1：文本，2：图片）
             */
            if ("1".equals(bannerBean.getCategory_description_type())) {
                activityHolder.tvTitleDesc.setVisibility(View.VISIBLE);
                activityHolder.tvTitleDesc.setText(bannerBean.getCategory_description());
            } else {
                activityHolder.ivTitleDesc.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().load(context, activityHolder.ivTitleDesc, bannerBean.getCategory_description_image());
            }
            ImageLoaderUtil.getInstance().load(context, activityHolder.ivActivityImg, bannerBean.getImage_url());
            // Activity taps are handed to the fragment instead of being routed here.
            activityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.toTypeDetail(bannerBean, 13);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Sum of the three section sizes, which matches the ranges tested in getItemViewType.
        return todayList.size() + bigList.size() + activityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ranges are [0, today), [today, today+brand) and [today+brand, total). Example: sizes
        // 2, 3 and 1 map positions 0-1 to TODAY_RECOMMEND, 2-4 to BIG_BRAND_SIFT and 5 to
        // ACTIVITY_TYPE. A position outside every range gives -1.
        if (position < todayList.size()) {
            return TODAY_RECOMMEND;
        } else if (position < todayList.size() + bigList.size()) {
            return BIG_BRAND_SIFT;
        } else if (position < todayList.size() + bigList.size() + activityList.size()) {
            return ACTIVITY_TYPE;
        }
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only when the list already has a GridLayoutManager at
        // attach time. With any other manager, rows keep that manager's own sizing.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // All three section types take maxWidthWeight spans, and any other type takes
                    // the grid's whole span count.
                    int viewType = getItemViewType(position);
                    if (viewType == TODAY_RECOMMEND || viewType == BIG_BRAND_SIFT
                            || viewType == ACTIVITY_TYPE) {
                        return maxWidthWeight;
                    } else {
                        return manager.getSpanCount();
                    }
                }
            });
        }
    }

    ///今日推荐
    public class TodayRecommendHolder extends RecyclerView.ViewHolder {

        /**
         * Nested horizontal list that gets a new HomeTodayRecommendAdapter on every bind.
         */
        private RecyclerView recyclerView;
        private TextView tvTitle, tvDesc;
        private ImageView ivDesc;
        private ConstraintLayout cl_title;

        /**
         * Views are looked up once here, so binds only set content.
         */
        public TodayRecommendHolder(View itemView) {
            super(itemView);
            cl_title = itemView.findViewById(R.id.cl_title);
            tvTitle = itemView.findViewById(R.id.tv_today_recomment);
            tvDesc = itemView.findViewById(R.id.tv_today_recomment_desc);
            ivDesc = itemView.findViewById(R.id.iv_today_recomment_desc);
            recyclerView = itemView.findViewById(R.id.rv_recommend_view);
        }
    }


    //品牌专区
    public class RecommendViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout cl_top;
        private ImageView imageView, ivTitleDesc;
        private TextView tvTitle, tvTitleDesc, tv_goods_name, tv_goods_desc, tv_goods_price, tv_goods_cost;

        /**
         * Looks up a brand row's header, its title description views and the views of its single
         * product.
         */
        public RecommendViewHolder(View itemView) {
            super(itemView);
            cl_top = itemView.findViewById(R.id.cl_top);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitleDesc = itemView.findViewById(R.id.tv_title_desc);
            ivTitleDesc = itemView.findViewById(R.id.iv_title_desc);
            imageView = itemView.findViewById(R.id.image);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_desc = itemView.findViewById(R.id.tv_goods_desc);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_cost = itemView.findViewById(R.id.tv_goods_cost);
        }
    }

    //活动
    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvTitleDesc;
        private ImageView ivTitleDesc;
        private ImageView ivActivityImg;

        /**
         * Looks up an activity row's title, its description views and the banner image.
         */
        public ActivityViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTitleDesc = view.findViewById(R.id.tv_title_desc);
            ivTitleDesc = view.findViewById(R.id.iv_title_desc);
            ivActivityImg = view.findViewById(R.id.iv_activity_img);
        }
    }

    //banner  icon 图标
    public class TypeViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView iconRecyclerview;

        public TypeViewHolder(View view) {
            super(view);
            iconRecyclerview = view.findViewById(R.id.iconRecyclerview);
        }
    }
}
