/*
 * Shows a list of comment beans, passed in through the fragment arguments, in a divider-free list
 * view through a CommentAdapter.
 */
package com.soldetec.www.module_course.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.adapter.CommentAdapter;
import com.soldetec.www.module_course.bean.CommentsBean;
import com.wb.baselib.base.fragment.LazyFragment;
import com.wb.baselib.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends LazyFragment {
    private List<CommentsBean> commentsBeans;

    private MyListView myListView;
    private CommentAdapter mAdapter;

    public static CommentFragment newInstance(List<CommentsBean> commentsBeans){
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        // The cast needs an ArrayList of Parcelable beans, and any other List type throws
        // ClassCastException here. Null passes the cast and is stored as a null argument.
        bundle.putParcelableArrayList("comments", (ArrayList<? extends Parcelable>) commentsBeans);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.course_comment_layout);

        commentsBeans=getArguments().getParcelableArrayList("comments");

        // Covers newInstance(null): the adapter gets an empty list and the screen shows no rows
        // instead of failing.
        if(commentsBeans==null){
            commentsBeans=new ArrayList<>();
        }

        myListView=getViewById(R.id.course_lv);

        mAdapter=new CommentAdapter(commentsBeans,getActivity());
        myListView.setAdapter(mAdapter);
        myListView.setDivider(null);//取消分割线

    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }


}
