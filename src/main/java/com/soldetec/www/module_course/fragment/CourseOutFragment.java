package com.soldetec.www.module_course.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.common_down.BjyBackPlayDownManager;
import com.soldetec.www.common_down.BjyPlayDownManager;
import com.soldetec.www.common_down.bean.PlayDownConfig;
import com.soldetec.www.common_down.config.BjyPlayDownConfig;
import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.adapter.OutLineAdapter;
import com.soldetec.www.module_course.bean.BjyTokenData;
import com.soldetec.www.module_course.bean.CourseInfoChildData;
import com.soldetec.www.module_course.bean.CourseInfoListBean;
import com.soldetec.www.module_course.call.VideoStatusCall;
import com.soldetec.www.module_course.mvp.contranct.CourseOutContranct;
import com.soldetec.www.module_course.mvp.presenter.CourseOutTokenPresenter;
import com.soldetec.www.module_course.view.MyExpandableListView;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.permissions.PerMissionsManager;
import com.wb.baselib.permissions.interfaces.PerMissionCall;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseOutFragment extends MvpFragment<CourseOutTokenPresenter> implements CourseOutContranct.CourseOutTokenView {

    private MyExpandableListView myExpandableListView;
    private OutLineAdapter mAdapter;
    private List<CourseInfoListBean> courseInfoListBeans;


    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected CourseOutTokenPresenter onCreatePresenter() {
        return new CourseOutTokenPresenter(this);
    }

    /**
     * The list must be an ArrayList of Parcelable beans or the cast throws ClassCastException.
     * Null passes the cast and is stored as a null argument.
     */
    public static CourseOutFragment newInstcace(List<CourseInfoListBean> courseInfoListBeans){
        CourseOutFragment courseOutFragment= new CourseOutFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("courseInfoChildData", (ArrayList<? extends Parcelable>) courseInfoListBeans);
        courseOutFragment.setArguments(bundle);
        return courseOutFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.course_courseout_layout);

        BjyPlayDownConfig config=new BjyPlayDownConfig.Builder()
                .with(getActivity()) //应用上下文
                .setBjyId(33177992L)
                .setFilePath(getVideoDownLoadPath())
                .bulider();


        courseInfoListBeans=getArguments().getParcelableArrayList("courseInfoChildData");

        // A null argument becomes an empty list, so the adapter and the child-click lookup below
        // always have a list.
        if(courseInfoListBeans==null){

            courseInfoListBeans=new ArrayList<>();
        }

        myExpandableListView=getViewById(R.id.course_exl);
        mAdapter=new OutLineAdapter(courseInfoListBeans,getActivity());
        myExpandableListView.setAdapter(mAdapter);
        setListener();
    }

    @Override
    protected void setListener() {
        super.setListener();
        myExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Login is checked first, so a user without login info is sent to login with
                // isAgainLogin set and no token is requested.
                if(AppLoginUserInfoUtils.getInstance().getUserLoginInfo()==null){

                    ARouter.getInstance().build("/public/LoginActivity").withBoolean("isAgainLogin",true).navigation();


                }else {

                    // Finds the tapped lesson by group position, then child position, in the same
                    // list given to the adapter.
                    CourseInfoChildData lesson = courseInfoListBeans.get(groupPosition).getChild().get(childPosition);

                    // The lesson is passed as null because the play branch of SuccessBjyToken only
                    // reads the token data; only the download branch needs the lesson.
                    mPresenter.getBjyToken(lesson.getId(), false, null);


                }



                // Returning true marks every child click as handled.
                return true;
            }
        });

        mAdapter.setmCall(new VideoStatusCall() {
            @Override
            public void getVideoCall(CourseInfoChildData courseInfoChildData) {

                mPresenter.getBjyToken(courseInfoChildData.getId(),true,courseInfoChildData);



            }
        });

    }


    /**
     * Returns the app's external VideoFiles directory. If that is null or empty, it falls back to
     * a fixed path under shared external storage when that storage is mounted, and otherwise
     * returns null. The first path has no trailing slash, while the fallback ends with one.
     * getActivity() must be non-null, as it is during view creation.
     */
    public String getVideoDownLoadPath(){

        File externalFilesDir=getActivity().getExternalFilesDir("VideoFiles");
        String path=null;

        if(externalFilesDir!=null){
            path=externalFilesDir.getAbsolutePath();
        }

        if(TextUtils.isEmpty(path)){

            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){

                path=Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.soldetec.www.app/cache/VideoFiles/";
            }
        }
        return  path;
    }



    @Override
    public void showLoadV(String msg) {

        showLoadDiaLog(msg);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();

    }

    @Override
    public void SuccessBjyToken(final BjyTokenData result, boolean toDownLoad, final CourseInfoChildData courseInfoChildData) {
       if(toDownLoad){

           // Downloads start only inside the permission callback, after the storage permission
           // request returns, and only when it is granted.
           PerMissionsManager.newInstance().getUserPerMissions(getActivity(), new PerMissionCall() {
               @Override
               public void userPerMissionStatus(boolean isOn) {
                   // A denied permission stops here with a message, before any config is built.
                   if (!isOn) {
                       showErrorMsg("没有存储权限，无法下载");
                       return;
                   }


                   // Type "1" is live: only sub_type "huifang" is downloaded, through the playback
                   // manager with room_id as the video id, and other live subtypes get an error.
                   // Any other type is downloaded as a video through the video manager with
                   // video_id.
                   if(result.getType().equals("1")){//直播


                       if(result.getSub_type().equals("huifang")){//回放

                           // Long.parseLong on uid and room_id runs before the try below, so a
                           // non-numeric value throws from this callback instead of showing the
                           // cache-failure message.
                           PlayDownConfig config=new PlayDownConfig.Bulider()
                                   .setCourerName(courseInfoChildData.getBasis_title())
                                   .setEncryptType(0)
                                   .setFileName(courseInfoChildData.getPeriods_title())
                                   .setOccName(courseInfoChildData.getClassify_title())
                                   .setSectionName(courseInfoChildData.getChapter_title())
                                   .setSessionId("0")
                                   .setToken(result.getToken())
                                   .setuId(Long.parseLong(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid()))
                                   .setVideoId(Long.parseLong(result.getRoom_id()))
                                   .builder();

                           // The toast shows only when startDown returns normally; a failure is
                           // told to the user.
                           try {
                               BjyBackPlayDownManager.Instance().startDown(config);
                               Toast.makeText(getActivity(),"已加入课程缓存中....",Toast.LENGTH_LONG).show();

                           }catch (Exception e){
                               e.printStackTrace();
                               showErrorMsg("加入课程缓存失败");
                           }
                       }else {
                           showErrorMsg("直播无法下载!");
                       }

                   }else {

                       // Same fields as the playback config, except that video_id supplies the
                       // video id.
                       PlayDownConfig config=new PlayDownConfig.Bulider()
                               .setCourerName(courseInfoChildData.getBasis_title())
                               .setEncryptType(0)
                               .setFileName(courseInfoChildData.getPeriods_title())
                               .setOccName(courseInfoChildData.getClassify_title())
                               .setSectionName(courseInfoChildData.getChapter_title())
                               .setSessionId("0")
                               .setToken(result.getToken())
                               .setuId(Long.parseLong(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid()))
                               .setVideoId(Long.parseLong(result.getVideo_id()))
                               .builder();

                       try {
                           BjyPlayDownManager.Instance().startDown(config);
                           Toast.makeText(getActivity(),"已加入课程缓存中....",Toast.LENGTH_LONG).show();

                       }catch (Exception e){
                           e.printStackTrace();
                           showErrorMsg("加入课程缓存失败");
                       }
                   }

               }
           },Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);


       }else {
           // Play path: a live "zhibo" token opens the live room with the user's nickname, avatar,
           // uid and the student code. A live "huifang" token opens playback with room id, token,
           // session id "-1" and deploy 2. Other live subtypes do nothing here.
           if(result.getType().equals("1")){//直播
               if(result.getSub_type().equals("zhibo")){//正在直播中
                   Bundle bundle=new Bundle();
                   bundle.putString("name",AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserNiceName());
                   bundle.putString("code",result.getStudent_code());
                   bundle.putString("avatar",AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserAval());
                   bundle.putBoolean("isGroup",false);
                   bundle.putString("userNum",AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
                   ARouter.getInstance().build("/live/liveroom").with(bundle).navigation();

               }else if(result.getSub_type().equals("huifang")){//回放

                   Bundle bundle=new Bundle();
                   bundle.putString("pb_room_id",""+result.getRoom_id());//房间号
                   bundle.putString("pb_room_token",result.getToken());//token
                   bundle.putString("pb_room_session_id","-1");//(Sessionid)
                   bundle.putInt("pb_room_deploy",2);//部署点
                   ARouter.getInstance().build("/backplay/play").with(bundle).navigation();
               }


           }
           // This check is separate from the type check, so any token with sub_type "shipin" opens
           // the video player whatever its type. A live token with sub_type "zhibo" fails this
           // test and opens only the live room.
           if(result.getSub_type().equals("shipin")){//视频

               Bundle bundle= new Bundle();
               bundle.putString("token",result.getToken());
               bundle.putString("bjyId","33177992");
               bundle.putString("isOnLine","1");
               // video_id must be numeric; otherwise Long.parseLong throws NumberFormatException.
               bundle.putLong("videoId",Long.parseLong(result.getVideo_id()));
               ARouter.getInstance().build("/playvideo/open").with(bundle).navigation();

           }


       }


    }





    @Override
    public void showErrorMsg(String errorMsg) {

        showLongToast(errorMsg);
    }
}
