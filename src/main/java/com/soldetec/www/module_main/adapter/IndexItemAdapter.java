/*
 * Builds a two-row home list from one IndexBean: row 0 is a header with an auto-playing image
 * banner and two entry panels, and row 1 wraps a nested list of course categories drawn by
 * IndexItemBottomAdapter. The hosting Context also serves as the IndexToCall that receives panel
 * taps. Each row inflates its layout once, keeps a holder in the view tag and returns it on
 * recycling. The banner images and the nested adapter therefore reflect the bean only as it was
 * when the row was first built.
 */
package com.soldetec.www.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.IndexBean;
import com.soldetec.www.module_main.call.IndexToCall;
import com.soldetec.www.module_main.loader.GlideImageLoader;
import com.thefinestartist.finestwebview.FinestWebView;
import com.wb.baselib.phone.PhoneUtils;
import com.wb.baselib.view.MyListView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

public class IndexItemAdapter extends BaseAdapter {
    private Context mContext;
    private IndexBean indexBean;
    private IndexToCall mCall;


    public IndexItemAdapter(Context mContext, IndexBean indexBean) {
        this.mContext = mContext;
        this.indexBean = indexBean;
        // The cast throws ClassCastException at construction unless the Context passed in
        // implements IndexToCall, so this adapter can only be created from such a host.
        this.mCall = (IndexToCall) mContext;
    }

    /**
     * getItemViewType returns the position itself, which stays inside the required range 0 to 1
     * only because getCount is fixed at 2; adding a row means raising both counts and mapping
     * positions to types instead.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object getItem(int i) {
        // Rows carry no data item of their own; getView reads everything from indexBean directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        switch (type) {
            case 0:
                view = getTopView(view, i);
                break;
            case 1:
                view = getCourseListView(view, i);
                break;
            // Unreachable while getCount returns 2, since every position maps to type 0 or 1.
            default:
                return null;
        }
        return view;
    }

    class IndexTopViewHolder {
        Banner banner;
        LinearLayout mf_ll,ff_ll;

    }

    private View getTopView(View view, int i) {
        IndexTopViewHolder indexTopViewHolder;
        if (view == null) {
            indexTopViewHolder = new IndexTopViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.main_indexitem_banner_item, null);
            indexTopViewHolder.banner = view.findViewById(R.id.index_top_tb);
            indexTopViewHolder.banner.setBannerStyle(0);
            indexTopViewHolder.banner.setImageLoader(new GlideImageLoader());
            // Images are handed to the banner only here, on first inflation; a recycled header
            // keeps the banner list it was created with.
            indexTopViewHolder.banner.setImages(indexBean.getBanner());
            indexTopViewHolder.banner.setBannerAnimation(Transformer.DepthPage);
            indexTopViewHolder.banner.isAutoPlay(true);
            indexTopViewHolder.banner.setDelayTime(1500);
            indexTopViewHolder.banner.setIndicatorGravity(6);
            // start() is called after the loader, images, animation and timing above are set, so
            // the banner begins with that configuration.
            indexTopViewHolder.banner.start();

            indexTopViewHolder.ff_ll= view.findViewById(R.id.ff_ll);
            indexTopViewHolder.mf_ll= view.findViewById(R.id.mf_ll);
            view.setTag(indexTopViewHolder);
        } else {
            indexTopViewHolder = (IndexTopViewHolder) view.getTag();
        }
        // Click listeners are reattached on every getView call, whether the view was new or
        // recycled.
        indexTopViewHolder.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int i) {
                // The banner position is treated as 1-based: a tap on the first image gives 1 and
                // reads element 0 of the banner list.
                String link = indexBean.getBanner().get(i - 1).getLink();
                if (link.contains("http://") || link.contains("https://")) {
                    new FinestWebView.Builder(mContext)
                            //主标题
                            .titleDefault("正在加载...")
                            .updateTitleFromHtml(true)
                            //toolbar样式
                            .toolbarScrollFlags(5)
                            //icon颜色
                            .iconDefaultColorRes(R.color.white)
                            .showIconMenu(false)
                            //标题样式
                            .titleSizeRes(R.dimen.title2)
                            //js
                            .webViewJavaScriptEnabled(true)
                            .progressBarHeight(PhoneUtils.newInstance().dip2px(mContext, 3.0F))
                            .progressBarColorRes(R.color.white)
                            .titleColorRes(R.color.white)
                            .toolbarColorRes(R.color.main_bg)
                            //状态栏颜色
                            .statusBarColorRes(R.color.main_bg)
                            //回退健关闭
                            .backPressToClose(false)
                            .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                            //是否显示链接
                            .showUrl(false)
                            .show(link);
                }

            }
        });

        // Both panels route through the host's ToCourseActivity, ff_ll passing 2 and mf_ll passing
        // 1.
        indexTopViewHolder.ff_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCall.ToCourseActivity(2);
            }
        });
        indexTopViewHolder.mf_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCall.ToCourseActivity(1);
            }
        });

        return view;

    }


    private View getCourseListView(View view, int i) {
        IndexCourseListViewHolder holder;
        if (view == null) {
            holder = new IndexCourseListViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.public_mlistview, null);
            holder.myListView = view.findViewById(R.id.p_mlv);
            holder.myListView.setDivider(null);
            // The nested adapter is attached once, over the bean's course list, when the row is
            // inflated; later calls hand back the recycled row unchanged.
            holder.myListView.setAdapter(new IndexItemBottomAdapter(mContext, indexBean.getCourse_list()));
            view.setTag(holder);
        } else {
            holder = (IndexCourseListViewHolder) view.getTag();
        }
        return view;
    }

    class IndexCourseListViewHolder {
        MyListView myListView;
    }
}
