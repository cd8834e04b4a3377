/*
 * Shows and edits the logged-in user's profile: avatar, nickname, sex, birthday and city rows in a
 * list, plus a signature text box. initView loads the stored login info and passes it to
 * PersonalAdapter. Row taps open dialogs that change that same UserLoginBean and push it back to
 * the adapter. Saving turns the adapter's data into multipart parts, adds an optional compressed
 * avatar file, and hands them to the presenter. getInfo copies the server's UserBean into the
 * login info, stores it, and posts an RxBus login event.
 */
package com.soldetec.www.module_usering.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.soldetec.www.module_usering.R;
import com.soldetec.www.module_usering.adapter.PersonalAdapter;
import com.soldetec.www.module_usering.bean.UserBean;
import com.soldetec.www.module_usering.mvp.controller.UserController;
import com.soldetec.www.module_usering.mvp.presenter.UserPresent;
import com.soldetec.www.module_usering.view.CustomListView;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.FileUtils;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * 个人详情
 */
@Route(path = "/user/updatauser")
public class UserActivity extends MvpActivity<UserPresent> implements UserController.UserView {
    /**
     * Row titles in list order. Each index matches the position tested in the item click listener:
     * 0 avatar, 1 nickname, 2 sex, 3 birthday. City, at index 4, has no click branch.
     */
    private static final int[] words = {R.string.user_personal_icon, R.string.user_personal_name,
            R.string.user_personal_sex, R.string.user_personal_birthday,
            R.string.user_personal_city};
    private EditText content;
    private Map<String, String> map;
    /**
     * Loaded once in initView. Every dialog edits this one object and re-sends it to the adapter,
     * so changes build up in memory until a save succeeds.
     */
    private UserLoginBean userLoginInfo;
    private CustomListView list;
    private TopBarView topBarView;
    private PersonalAdapter personalAdapter;
    /**
     * Set by loadImg after an image is picked and compressed. While it is null, save sends the
     * text "0" as the file part.
     */
    private File postImage = null;//最终上传的图片

    @Override
    protected UserPresent onCreatePresenter() {
        // The presenter gets this activity as its UserView.
        return new UserPresent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before the getViewById lookups below can find their views.
        setContentView(R.layout.user_activity_personaldetails);

        topBarView = getViewById(R.id.topbarview);
        list = getViewById(R.id.lv_personal_list);
        content = getViewById(R.id.et_personal_content);

        topBarView.getCenterTextView().setText("个人信息");
        topBarView.getRightTextView().setText("保存");

        userLoginInfo = AppLoginUserInfoUtils.getInstance().getUserLoginInfo();

        content.setText(userLoginInfo.getUserExt());

        // The adapter draws the rows from these titles and this bean, and its getUserData is what
        // save reads back.
        personalAdapter = new PersonalAdapter(this, words, userLoginInfo);
        list.setAdapter(personalAdapter);

    }

    @Override
    protected void setListener() {
        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The back button closes the page. The right text builds the update request from
                // the adapter's current data plus the signature text box.
                if (action == TopBarView.ACTION_LEFT_BUTTON) {
                    finish();
                }
                if (action == TopBarView.ACTION_RIGHT_TEXT) {
                    UserLoginBean userData = personalAdapter.getUserData();
                    userData.setUserExt(content.getText().toString().trim());
                    map = new HashMap<>();

                    // Each profile value becomes a text/plain part keyed by a server field name.
                    Map<String, RequestBody> params = new HashMap<>();

                    params.put("id", toRequestBodyOfText(userData.getUserPwd()));
                    params.put("user_nickname", toRequestBodyOfText(userData.getUserNiceName()));
                    params.put("sex", toRequestBodyOfText(userData.getUserSex()));
                    params.put("signature", toRequestBodyOfText(userData.getUserExt()));
                    params.put("city", toRequestBodyOfText(userData.getUserClass()));
                    params.put("birthday", toRequestBodyOfText(userData.getUserBri()));
                    if (postImage == null) {
                        params.put("file", toRequestBodyOfText("0"));
                    } else {
                        // 上传头像图片
                        RequestBody image =
                                RequestBody.create(MediaType.parse("image/*"), postImage);
                        // The key closes the quoted part name and adds a filename parameter. A
                        // writer that wraps the key in name="..." therefore also sends the file
                        // name; a.jpg gives file"; filename="a.jpg".
                        params.put("file\"; filename=\"" + postImage.getName() + "\"", image);
                    }

                    // Results come back through this activity's UserView methods below.
                    mPresenter.getUserInfo(params);
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Request code 1 tags the gallery pick, and onActivityResult passes that code on
                // to the adapter.
                if (position == 0) { //修改头像

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1);

                }
                if (position == 1) { //修改昵称
                    StyledDialog.buildNormalInput("昵称", "请输入昵称", "", "确定",
                            "取消", new MyDialogListener() {

                                // Holds the first input, trimmed, as stored by onGetInput; onFirst
                                // reads it.
                                private String nickname;

                                @Override
                                public void onFirst() {
                                    // 非ASCII字符按两个字符计算长度
                                    char[] chars = nickname.toCharArray();
                                    // Characters above 128 count twice. "张三ab" has 4 chars, 2 of
                                    // them wide, so it weighs 6. Ten Chinese characters weigh 20
                                    // and pass, while eleven weigh 22 and are rejected.
                                    int wideChars = 0;
                                    for (int i = 0; i < chars.length; i++) {
                                        if (chars[i] > 128) {
                                            wideChars++;
                                        }
                                    }

                                    if (nickname.toCharArray().length + wideChars > 20) {
                                        showShortToast("昵称不得多于20个字符");

                                        return;
                                    }
                                    // An empty name after trimming leaves the old nickname in
                                    // place without any message.
                                    if (nickname.toCharArray().length == 0) {
                                        return;
                                    }
                                    // Only the in-memory bean changes here; nothing reaches the
                                    // server until save.
                                    userLoginInfo.setUserNiceName(nickname);

                                    personalAdapter.setUserData(userLoginInfo);
                                }

                                @Override
                                public void onSecond() {

                                }

                                @Override
                                public void onGetInput(CharSequence input1, CharSequence input2) {
                                    super.onGetInput(input1, input2);
                                    nickname = input1.toString().trim();
                                }

                                @Override
                                public void onCancle() {

                                }
                            }).setInputSize(15).show();


                }
                if (position == 2) { // 性别
                    // Each list index equals the sex code stored below: 男 gives "0", 女 gives "1",
                    // 保密 gives "2". 取消 is at index 3.
                    final List<String> strings = new ArrayList<String>();
                    strings.add("男");
                    strings.add("女");
                    strings.add("保密");
                    strings.add("取消");

                    StyledDialog.buildIosSingleChoose(strings, new MyItemDialogListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            if (position == 0) {
                                userLoginInfo.setUserSex("0");
                                personalAdapter.setUserData(userLoginInfo);
                            }
                            if (position == 1) {
                                userLoginInfo.setUserSex("1");
                                personalAdapter.setUserData(userLoginInfo);
                            }
                            if (position == 2) {
                                userLoginInfo.setUserSex("2");
                                personalAdapter.setUserData(userLoginInfo);
                            }
                            if (position == 3) {
                                // Choosing 取消 leaves the sex unchanged.
                                StyledDialog.dismissLoading();
                            }

                        }
                    }).show();


                }
                if (position == 3) {  // 生日
                    DatePicker picker = new DatePicker(UserActivity.this);
                    // Dates range from 1970-01-01 to 2025-12-31, and the picker opens on
                    // 2000-01-01. The literal 01 is octal, but its value is still 1.
                    picker.setRangeEnd(2025, 12, 31);
                    picker.setRangeStart(1970, 1, 1);
                    picker.setSelectedItem(2000, 01, 01);

                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {

                            // The picker's year, month and day strings are joined with hyphens
                            // exactly as given, so "1995", "06" and "09" give "1995-06-09".
                            userLoginInfo.setUserBri(year + "-" + month + "-" + day);
                            personalAdapter.setUserData(userLoginInfo);
                        }
                    });

                    picker.show();


                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result reaches the adapter, whatever the request code or result. A cancelled pick
        // gives null data, so the path lookup throws and is ignored. A picked image that cannot be
        // read is told to the user. postImage then keeps its previous value.
        personalAdapter.setData(data, requestCode);
        try {

            // getImg turns the picked content URI into a file path, and loadImg compresses that
            // file into postImage.
            loadImg(FileUtils.getImg(this, data.getData()));
        } catch (Exception e) {
            if (data != null) {
                showShortToast("图片读取失败");
            }
        }

    }

    @Override
    public void showErrorMsg(String msg) {
        // Server or validation errors from the presenter appear as a short toast.
        showShortToast(msg);
    }

    @Override
    public void showLoadV(String loadText) {
        // The base activity's loading dialog shows while the presenter works, and closeLoadV hides
        // it.
        showLoadDiaLog(loadText);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    /**
     * Runs when the update succeeds. The server's values replace the local ones, so the screen's
     * state follows what was saved.
     */
    @Override
    public void getInfo(UserBean userBean) {
        showShortToast("修改成功");

        userLoginInfo.setUserNiceName(userBean.getUser_nickname());
        // The numeric sex becomes text, so 1 turns into "1", the same code the sex dialog writes.
        userLoginInfo.setUserSex(userBean.getSex() + "");
        userLoginInfo.setUserExt(userBean.getSignature());
        userLoginInfo.setUserClass(userBean.getCity());
        userLoginInfo.setUserBri(userBean.getBirthday());
        userLoginInfo.setUserAval(userBean.getImg());

        // Persisting the bean lets later reads from AppLoginUserInfoUtils return the updated
        // profile.
        AppLoginUserInfoUtils.getInstance().saveLoginInfo(userLoginInfo);

        // Announces the change on the app-wide RxBus as an RxLoginBean built with 99.
        RxLoginBean rxLoginBean = new RxLoginBean(99);
        RxBus.getIntanceBus().post(rxLoginBean);
    }

    private void loadImg(String path) {
        // If compression fails, getListFile returns null, so postImage becomes null. The log call
        // then throws, and onActivityResult's catch shows the read-failure toast.
        postImage = getListFile(path);
        Log.e("上传图片地址", postImage.getAbsolutePath());
    }

    /**
     * Luban compresses the image at path and returns the result synchronously through get(path).
     * An IOException is printed and gives null.
     */
    private File getListFile(String path) {
        File firstfile;
        try {
            firstfile = Luban.with(AppUtils.getContext())
                    .load(new File(path))                     //传人要压缩的图片
                    .get(path);
        } catch (IOException e) {
            e.printStackTrace();
            firstfile = null;
        }
        return firstfile;
    }

    /**
     * Wraps a string as a text/plain body; every part of the save request except the avatar file
     * is built here.
     */
    public RequestBody toRequestBodyOfText(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }


}
