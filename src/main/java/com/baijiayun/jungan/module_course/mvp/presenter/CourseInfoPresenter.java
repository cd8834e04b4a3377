/*
 * Drives the course detail screen. getCourseInfo fetches the course, stores the response, its type
 * and the shop id in fields, then pushes header, price, detail and bottom-bar state to the view
 * according to course_type. Later actions read that stored state: buying, joining a group,
 * fetching a video token and reloading after a purchase. Because of this, a successful
 * getCourseInfo must come first. The types handled are 1, 4, 5, 7, 8 and 9; type 7 also changes
 * the star type and the order shop type, and type 9 changes the shop type.
 */
package com.baijiayun.jungan.module_course.mvp.presenter;

import b.a.b.b_2;
import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.helper.AppUserInfoHelper;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.basic.libwapper.http.exception.ApiException;
import com.baijiayun.basic.libwapper.http.observer.BJYNetObserver;
import com.baijiayun.jungan.module_course.bean.BjyTokenBean;
import com.baijiayun.jungan.module_course.bean.BjyTokenData;
import com.baijiayun.jungan.module_course.bean.CourseInfoBean;
import com.baijiayun.jungan.module_course.mvp.contract.CourseInfoContract;
import com.baijiayun.jungan.module_course.mvp.model.CourseInfoModel;

import www.baijiayun.module_common.groupbuy.bean.GroupBuyBean;
import www.baijiayun.module_common.utils.TimeFormatUtil;

public class CourseInfoPresenter extends CourseInfoContract.CourseInfoPresenter {

    /**
     * Logged-in user as last read by getCourseInfo or handleBuyClick, or null for a guest;
     * getBjyToken dereferences it without a check.
     */
    private UserLoginBean userLoginInfo;
    /**
     * Last successful course response; it stays null until the first one is handled, and every
     * helper and click handler reads it directly.
     */
    private CourseInfoBean mCourseInfo;
    /**
     * Course id parsed from getCourseInfo's argument, reused for reloads, group orders and
     * getShopId.
     */
    private int mShopId;
    /**
     * course_type of the last response, which every type switch reads; it is 0 until a response is
     * handled.
     */
    private int mCourseType;

    public CourseInfoPresenter(CourseInfoContract.CourseInfoView view) {
        this.mView = view;
        this.mModel = new CourseInfoModel();
    }

    @Override
    public void getCourseInfo(String id) {
        // parseInt throws NumberFormatException for a non-numeric id, before any request is built.
        mShopId = Integer.parseInt(id);
        int loginFlag = 0;
        userLoginInfo = AppUserInfoHelper.getInstance().getUserInfo();
        //已登录时传1
        if (userLoginInfo != null) {
            loginFlag = 1;
        }
        j<Result<CourseInfoBean>> courseInfo = ((CourseInfoContract.CourseInfoModule) mModel).getCourseInfo(id, loginFlag);
        HttpManager.getInstance().commonRequest(courseInfo, new BJYNetObserver<Result<CourseInfoBean>>() {
            @Override
            public void onSubscribe(b_2 d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onPreRequest() {
                mView.showLoadView();
            }

            // mCourseInfo and mCourseType are stored before the helpers run, because the helpers
            // read those fields rather than the result.
            public void handleCourseInfoResult(Result<CourseInfoBean> courseInfoBeanResult) {
                mView.showContent();
                mCourseInfo = courseInfoBeanResult.getData();
                mCourseType = mCourseInfo.getInfo().getCourse_type();
                mView.setCourseType(mCourseType);
                // Only an is_collect of 1 shows as starred; any other value shows as unstarred.
                mView.showStarResult(mCourseInfo.getInfo().getIs_collect() == 1);
                CourseInfoBean.InfoBean infoBean = mCourseInfo.getInfo();
                mView.showSalesLayout(mCourseInfo.getCouponList(), infoBean.getPrice(), infoBean.getVip_price(), infoBean.isVip(), infoBean.getIs_setvip(), mCourseInfo.getSpellGroup(), infoBean.getIs_buy() == 1);
                handleCourseInfo();
                handleCourseDetail();
                // 绑定底部布局
                handleBottomInfo();
            }

            @Override
            public void onSuccess(Result<CourseInfoBean> courseInfoBeanResult) {
                handleCourseInfoResult(courseInfoBeanResult);
            }


            @Override
            public void onFail(ApiException e) {
                // The failure path only shows the error state and a toast; no separate close of
                // the loading view is made.
                mView.showErrorData();
                mView.showToastMsg(e.getMessage());
            }
        });
    }

    /**
     * checkShowGroup runs first and may show the group bar itself; only when it returns false is
     * the normal bar shown and a button chosen by type.
     */
    private void handleBottomInfo() {
        CourseInfoBean.InfoBean info = mCourseInfo.getInfo();
        boolean isGroup = checkShowGroup();
        //拼团,不展示多方按钮
        if (isGroup) {

            return;
        }
        mView.showNormalBuyLayout();
        // Types 7 and 4 decide by isBuy(), and other types by is_buy == 1. For example, an
        // unbought type 5 course with is_free 0 and vip_price 0 shows the join button for a VIP
        // user and the buy button for a guest.
        switch (info.getCourse_type()) {
            case 7:
                //面授显示 报名 | 已报名
                if (info.isBuy()) {
                    mView.showRegisteredButton();
                } else {
                    // The register button receives false when store_num is 0 and true for any
                    // other count.
                    mView.showRegisterButton(info.getStore_num() != 0);
                }
                break;
            case 4:
                if (info.isBuy()) {
                    mView.showWatchButton();
                } else {
                    mView.showJoinButton();
                }
                break;
            default:
                if (info.getIs_buy() == 1) {
                    mView.showStudyButton();
                } else {
                    if (info.getIs_free() == 1) {
                        mView.showJoinButton();
                    } else if (userLoginInfo != null && userLoginInfo.isVip() && info.getVip_price() == 0) {
                        mView.showJoinButton();
                    } else {
                        mView.showBuyButton();
                    }
                }
                break;
        }
    }

    /**
     * 判断是否显示拼团
     */
    private boolean checkShowGroup() {
        // Returns false when the course is bought, has no spell group, or its group is out of
        // date; otherwise it shows the group bar as a side effect and returns true.
        GroupBuyBean spellGroup = mCourseInfo.getSpellGroup();
        if (mCourseInfo.getInfo().isBuy() || spellGroup == null || spellGroup.isOutOfDate()) {
            return false;
        }
        mView.showGroupBottomLayout(mCourseInfo.getInfo().getPrice(), spellGroup.getSpell_price());
        return true;
    }

    /**
     * Types 1, 5 and 8 get the full detail with the chapter list, 7 a single detail page, 4 the
     * detail page plus the course id, and 9 a system detail with the course object; other types
     * show nothing.
     */
    private void handleCourseDetail() {
        switch (mCourseType) {
            case 1: //直播
            case 5:
            case 8:
                mView.showFullCourseDetail(mCourseInfo.getList(), mCourseInfo.getInfo().getAppDetailUrl());
                break;
            case 7:
                mView.showSingleCourseDetail(mCourseInfo.getInfo().getAppDetailUrl());
                break;
            case 4:
                mView.showDoubleCourseDetail(mCourseInfo.getInfo().getAppDetailUrl(), mCourseInfo.getInfo().getId());
                break;
            case 9:
                mView.showSystemCourseDetail(mCourseInfo.getCourse(), mCourseInfo.getInfo().getAppDetailUrl());
            default:
                break;
        }
    }

    /**
     * Common info is shown for every type, then a type-specific header. Type 9 shares the recorded
     * header with 5 and 8 here, but has its own branch in handleCourseDetail.
     */
    private void handleCourseInfo() {
        CourseInfoBean.InfoBean info = mCourseInfo.getInfo();
        mView.showCommonCourseInfo(info);
        //区分各个课程详情
        switch (mCourseType) {
            case 1: //直播
                handleLiveCourse();
                break;
            case 5: //录播
            case 8:
            case 9:
                handleRecordingCourse();
                break;
            case 7: //面授课
                handleFaceCourse();
                break;
            case 4: //公开课
                handlePublicCourse();
                break;
            default:
                break;
        }
    }

    private void handleRecordingCourse() {
        CourseInfoBean.InfoBean info = mCourseInfo.getInfo();
        mView.showRecordDescView(info.getChapter_count(), info.getSales_num(), info.getBrowse_num());
        showLiveLikeCoursePrice(info);

    }

    /**
     * Shared price display for live, recorded and face courses; the spell group is passed along
     * with the prices.
     */
    private void showLiveLikeCoursePrice(CourseInfoBean.InfoBean info) {
        mView.showCommonPrice(info.getPrice(), info.getVip_price(), info.getIs_setvip(), mCourseInfo.getSpellGroup());
    }

    private void handlePublicCourse() {
        CourseInfoBean.InfoBean info = mCourseInfo.getInfo();
        // Public courses format start_play_date to end_play with formatDateTimeRange. Face courses
        // use formatTimeRange on start_play_date to end_play_date, and live courses use
        // formatTimeRange on start_play to end_play.
        mView.showPublicDescView(TimeFormatUtil.formatDateTimeRange(info.getStart_play_date(), info.getEnd_play()),
                info.getSales_num());
        mView.showSubTitle(info.getSubtitle());
    }

    private void handleFaceCourse() {
        CourseInfoBean.InfoBean info = mCourseInfo.getInfo();
        mView.showPriceLayout();
        mView.showFaceDescView(info.getAddress(), TimeFormatUtil.formatTimeRange(info.getStart_play_date(), info.getEnd_play_date()));
        showLiveLikeCoursePrice(info);
        mView.showCourseStoreNum(info.getStore_num());
    }

    private void handleLiveCourse() {
        CourseInfoBean.InfoBean info = mCourseInfo.getInfo();
        mView.showLiveDescView(TimeFormatUtil.formatTimeRange(info.getStart_play(), info.getEnd_play()), info.getChapter_count(), info.getSales_num());
        showLiveLikeCoursePrice(info);
    }

    @Override
    public void getBjyToken(String chapterId) {
        // userLoginInfo is dereferenced without a check, so a user must already have been recorded
        // by getCourseInfo or handleBuyClick. The chapter id goes into the model's courseId
        // parameter.
        j<Result<BjyTokenBean>> bjyToken = ((CourseInfoContract.CourseInfoModule) mModel).getBjyToken(chapterId, userLoginInfo.getUserPhone());
        HttpManager.getInstance().commonRequest(bjyToken, new BJYNetObserver<Result<BjyTokenBean>>() {
            @Override
            public void onSuccess(Result<BjyTokenBean> bjyTokenBeanResult) {
                handleBjyTokenResult(bjyTokenBeanResult);
            }

            @Override
            public void onPreRequest() {
                mView.showLoadV("请求中.....");
            }

            @Override
            public void onSubscribe(b_2 d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {
            }

            public void handleBjyTokenResult(Result<BjyTokenBean> bjyTokenBeanResult) {
                //关闭loading-view
                mView.closeLoadV();
                // Here getData().getList() yields a single BjyTokenData object, which is passed to
                // the view as is.
                BjyTokenData bjyTokenData = bjyTokenBeanResult.getData().getList();
                mView.SuccessBjyToken(bjyTokenData);
            }

            @Override
            public void onFail(ApiException e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }
        });
    }

    @Override
    public void handleBuyClick() {
        // User info is read fresh on each click, so a login made after the page loaded is picked
        // up; a null user is sent to login and nothing else happens.
        userLoginInfo = AppUserInfoHelper.getInstance().getUserInfo();
        if (userLoginInfo == null) {
            mView.jumpToLogin();
            return;
        }
        CourseInfoBean.InfoBean info = mCourseInfo.getInfo();
        int price;
        // The price follows the user's VIP status; for example, a VIP user with price 100 and
        // vip_price 80 orders at 80.
        if (userLoginInfo.isVip()) {
            price = info.getVip_price();
        } else {
            price = info.getPrice();
        }
        // Type 7 always orders at that price. Type 4 fetches the chapter's video token when bought
        // and otherwise orders at 0. Other types open the course detail when is_buy is 1, and
        // otherwise order at the price.
        if (mCourseType == 7) {
            mView.confirmOrder(info.getId(), info.getNeed_address() == 1, getShopType(2), price);
        } else if(mCourseType == 4){
            if (info.isBuy()) {
                getBjyToken(String.valueOf(mCourseInfo.getInfo().getChapter_id()));
            }else {
                mView.confirmOrder(info.getId(), info.getNeed_address() == 1, getShopType(2),0);
            }
        }else {
            if (info.getIs_buy() == 1) {
                mView.showCourseDetail();
                return;
            }
            mView.confirmOrder(info.getId(), info.getNeed_address() == 1, getShopType(2), price);
        }

    }

    @Override
    public void handleBuySuccess() {
        // Reloads with the stored id, so the bought state and the buttons are rebuilt from a fresh
        // response.
        getCourseInfo(String.valueOf(mShopId));
    }

    @Override
    public void joinGroup(int needMemberNum) {
        CourseInfoBean.InfoBean infoBean = mCourseInfo.getInfo();
        // Needs a non-null spell group. The price here follows the course's isVip() flag rather
        // than the user's, and this confirmOrder call takes the shop type before the address flag.
        mView.confirmOrder(mShopId, getShopType(2), infoBean.getNeed_address() == 1,
                infoBean.isVip() ? infoBean.getVip_price() : infoBean.getPrice(), mCourseInfo.getSpellGroup().getSpell_id(), needMemberNum);
    }

    @Override
    protected int getStarType() {
        // Star type 6 for type 7 courses and 1 for every other type.
        return mCourseType == 7 ? 6 : 1;
    }


    @Override
    public int getShopType(int orderCategory) {
        // An orderCategory of 1 always gives 1. Any other value gives 6 for type 7, 7 for type 9,
        // and 1 otherwise; for example, getShopType(2) on a type 9 course returns 7.
        int shopCategory = 1;
        if (orderCategory != 1) {
            if (mCourseType == 7) {
                shopCategory = 6;
            } else if (mCourseType == 9) {
                shopCategory = 7;
            }
        }
        return shopCategory;
    }

    @Override
    protected int getShopId() {
        return mShopId;
    }

}
