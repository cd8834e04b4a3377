/*
 * Shows a list of message beans as rows, one row per list entry, and can clear a row's unread dot
 * in place. getView inflates the row layout only when no recycled view is given, keeps the three
 * child views in a holder stored as the view's tag, and rebinds title, content and dot from the
 * bean at that position on every call. updateItem changes only the on-screen child and leaves the
 * bean as it is. The next getView for that position therefore shows the dot again while the bean's
 * status is still 0.
 */
package com.soldetec.www.module_public.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private List<MessageBean> list;
    private Context mContext;

    public MessageAdapter(Context mContext, List<MessageBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHodler hodler;
        // A null view means no recycled row is available; otherwise the holder saved at inflate
        // time is reused and findViewById is skipped.
        if (view == null) {
            hodler = new ViewHodler();
            view = LayoutInflater.from(mContext).inflate(R.layout.public_item_messagelist, null);
            hodler.title = view.findViewById(R.id.message_tv_title);
            hodler.content = view.findViewById(R.id.message_tv_content);
            hodler.dot = view.findViewById(R.id.message_iv_dot);
            view.setTag(hodler);
        } else {
            hodler = (ViewHodler) view.getTag();
        }
        // Codes 2 and 3 share one label, as do 4 and 5. A null classify_name throws here, and any
        // other code sets no title.
        if (list.get(i).getClassify_name().equals("1")) {
            hodler.title.setText("系统消息");
        } else if (list.get(i).getClassify_name().equals("2")) {
            hodler.title.setText("课程消息");
        } else if (list.get(i).getClassify_name().equals("3")) {
            hodler.title.setText("课程消息");
        } else if (list.get(i).getClassify_name().equals("4")) {
            hodler.title.setText("订单消息");
        } else if (list.get(i).getClassify_name().equals("5")) {
            hodler.title.setText("订单消息");
        }
        hodler.content.setText(list.get(i).getMessage_info());
        Log.e("状态", list.get(i).getStatus() + "----");
        if (list.get(i).getStatus() == 0) {
            hodler.dot.setVisibility(View.VISIBLE);
        } else {
            hodler.dot.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    public void updateItem(ListView listView, int position) {
        // Converts an adapter position into a child index; for example, position 12 with first
        // visible position 10 gives child 2.
        int visiblePosition = position - listView.getFirstVisiblePosition();
        // Only rows currently on screen have a child view to update
        if (visiblePosition >= 0 && visiblePosition < listView.getChildCount()) {
            View convertView = listView.getChildAt(visiblePosition);
            ImageView dot = convertView.findViewById(R.id.message_iv_dot);
            dot.setVisibility(View.INVISIBLE);
        }
    }

    class ViewHodler {
        TextView title;
        TextView content;
        ImageView dot;
    }
}
