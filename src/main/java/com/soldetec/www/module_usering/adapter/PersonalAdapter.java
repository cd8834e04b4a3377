/*
 * Builds the rows of a profile list: each row's header comes from the words array, row 0 shows a
 * circular avatar and rows 1 to 4 show text fields of the current UserLoginBean. The avatar is
 * loaded first from the user's avatar URL and, once setData has handed over a camera or gallery
 * result, that image is loaded over it. Both setData and setUserData store their input and call
 * notifyDataSetChanged, so every later getView reads the newest values.
 */
package com.soldetec.www.module_usering.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.soldetec.www.module_usering.R;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.image.GlideCircleTransform;
import com.wb.baselib.image.GlideManager;

import java.io.ByteArrayOutputStream;

/**
 * One row per entry in words; row 0 shows the avatar image, rows 1 to 4 show the user's nickname,
 * sex, birthday and phone. Any row from 5 on shows only its header.
 */
public class PersonalAdapter extends BaseAdapter {

    /**
     * Holds string resource ids, since getView passes each to setText as a resource id. It is
     * static, so the latest constructor call sets it for every instance.
     */
    private static int[] words;
    private Activity mActivity;
    /**
     * Picker result from setData, null until then. While null, row 0 shows only the URL image.
     */
    private Intent data;
    /**
     * Selects how data is read: 0 takes a Bitmap from the "data" extra, 1 takes the Uri from
     * getData(), and any other value leaves the URL image.
     */
    private int code;
    private UserLoginBean userLoginInfo;

    public PersonalAdapter(Activity mActivity, int[] word, UserLoginBean userLoginInfo) {
        this.mActivity = mActivity;
        this.words = word;
        this.userLoginInfo = userLoginInfo;
    }


    @Override
    public int getCount() {
        return this.words.length;
    }

    @Override
    public Object getItem(int position) {
        return this.words[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and caches its three views in the tag; a recycled row
        // reuses them. Each branch below therefore sets the visibility of both icon and word,
        // because a recycled view keeps the previous row's state.
        ViewHodler vh = null;
        if (convertView == null) {
            vh = new ViewHodler();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.user_item_personal, null);
            vh.word = convertView.findViewById(R.id.tv_personal_word);
            vh.icon = convertView.findViewById(R.id.iv_personal_icon);
            vh.header = convertView.findViewById(R.id.tv_personal_header);
            convertView.setTag(vh);
        } else {
            vh = (ViewHodler) convertView.getTag();
        }
        //设置分类名字
        vh.header.setText(words[position]);
        //设置头像
        if (position == 0) {
            //头像
            vh.icon.setVisibility(View.VISIBLE);
            vh.word.setVisibility(View.GONE);
            //图片资源设置为用户头像
            GlideManager.getInstance().setGlideRoundTransImage(vh.icon,R.drawable.touxiang, AppUtils.getContext(), userLoginInfo.getUserAval());

            //拍照修改  照片结果
            if (data != null) {
                // Camera result: the bitmap is compressed to PNG bytes at quality 100 and loaded
                // by Glide with the circle transform. This second load into the same view replaces
                // the URL image requested just above.
                if (code == 0) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    Glide.with(mActivity).load(bytes)
                            .error(R.drawable.touxiang)
                            .placeholder(R.drawable.touxiang)
                            .transform(new BitmapTransformation[]{new GlideCircleTransform(mActivity)})
                            .into(vh.icon);
                }
                //选择图片更改
                if (code == 1) {
                    Glide.with(mActivity).load(data.getData())
                            .error(R.drawable.touxiang)
                            .placeholder(R.drawable.touxiang)
                            .transform(new BitmapTransformation[]{new GlideCircleTransform(mActivity)})
                            .into(vh.icon);
                }
            }
        } else {
            vh.icon.setVisibility(View.GONE);
            vh.word.setVisibility(View.VISIBLE);
            //昵称
            if (position == 1) {
                vh.word.setText(userLoginInfo.getUserNiceName());
            }
            //性别
            if (position == 2) {
                // Sex codes map as "0" to male, "1" to female, and "2" or empty to secret. Any
                // other value sets no text in this branch.
                if (userLoginInfo.getUserSex().equals("0")) {
                    vh.word.setText("男");
                }
                if (userLoginInfo.getUserSex().equals("1")) {
                    vh.word.setText("女");
                }
                if (userLoginInfo.getUserSex().equals("2")||userLoginInfo.getUserSex().isEmpty()) {
                    vh.word.setText("保密");
                }

            }
            //生日
            if (position == 3) {
                vh.word.setText(userLoginInfo.getUserBri());
            }
            //手机号
            if (position == 4) {
                vh.word.setText(userLoginInfo.getUserPhone());
            }
        }
        return convertView;
    }

    class ViewHodler {
        ImageView icon;
        TextView word, header;
    }

    /**
     * Keeps the Intent and code and redraws, so row 0 shows the chosen image. Because the Intent
     * stays stored, every later redraw loads it again.
     */
    public void setData(Intent data, int code) {
        this.data = data;
        this.code = code;
        notifyDataSetChanged();

    }
    /**
     * Swaps in a new profile and redraws rows 0 to 4 from it.
     */
    public void setUserData(UserLoginBean userLoginBean) {
        this.userLoginInfo=userLoginBean;
        notifyDataSetChanged();

    }

    public UserLoginBean getUserData(){
        return userLoginInfo;
    }
}
