package com.soldetec.www.common_coorinator;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.www.module_course.R;

/**
 * Collapsing course header (cover image, title texts, toolbar) with a TabLayout under it. Its
 * XML children, such as the ViewPager, follow the header.
 */
public class CoordinatorTabLayout extends CoordinatorLayout {

    private Toolbar mToolbar;
    private TabLayout mTabLayout;
    private ImageView mImageView;
    private TextView mTitleTv, mDesTitleTv, mTeacherTv;

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.coordinator_tab_layout, this, true);
        mToolbar = findViewById(R.id.ctl_toolbar);
        mTabLayout = findViewById(R.id.ctl_tablayout);
        mImageView = findViewById(R.id.ctl_image);
        mTitleTv = findViewById(R.id.ctl_title_tv);
        mDesTitleTv = findViewById(R.id.ctl_des_tv);
        mTeacherTv = findViewById(R.id.ctl_teacher_tv);
    }

    /**
     * With true the toolbar shows a back arrow that finishes the activity.
     */
    public CoordinatorTabLayout setBackEnable(boolean canBack) {
        if (canBack) {
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            });
        }
        return this;
    }

    public CoordinatorTabLayout setCTitle(String title) {
        mTitleTv.setText(title);
        return this;
    }

    public CoordinatorTabLayout setDesTitle(String desTitle) {
        mDesTitleTv.setText(desTitle);
        return this;
    }

    public CoordinatorTabLayout setTeacherTitle(String teacher) {
        mTeacherTv.setText(teacher);
        return this;
    }

    /**
     * The tabs follow the pager's adapter (also one set later) and take its page titles.
     */
    public CoordinatorTabLayout setupWithViewPager(ViewPager viewPager) {
        mTabLayout.setupWithViewPager(viewPager);
        return this;
    }

    public ImageView getImageView() {
        return mImageView;
    }
}
