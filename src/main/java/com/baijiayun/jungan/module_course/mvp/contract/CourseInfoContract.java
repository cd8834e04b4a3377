/*
 * Declares the course detail contract. The view has many show methods, covering the action buttons
 * (study, watch, register, registered, join, buy), the course detail layouts, the coupon and price
 * layouts, and one description view per course kind. The model covers phone code sending and
 * verification, course info and video tokens. The presenter declares buy, course info, group join
 * and token actions. The presenter's getCourseInfo takes only an id, while the model's request
 * also takes an int taskType.
 */
package com.baijiayun.jungan.module_course.mvp.contract;

import b.a.j;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.jungan.module_course.bean.BjyTokenBean;
import com.baijiayun.jungan.module_course.bean.BjyTokenData;
import com.baijiayun.jungan.module_course.bean.CourseInfoBean;

import java.util.List;

import www.baijiayun.module_common.groupbuy.bean.GroupBuyBean;
import www.baijiayun.module_common.template.shopdetail.a_2;
import www.baijiayun.module_common.template.shopdetail.b_2;

public interface CourseInfoContract {
    interface CourseInfoView extends b_2 {
        void showContent();

        void setCourseType(int type);

        void showStudyButton();

        void showWatchButton();

        /**
         * Unlike the other button methods, register takes an enable flag, so the same button can
         * be shown disabled.
         */
        void showRegisterButton(boolean enable);

        void showRegisteredButton();

        void showJoinButton();

        void showBuyButton();

        void showSubTitle(String title);

        /**
         * Full and system course details both receive the student code along with their lists;
         * single and double details take only content text, and double also takes a stock count.
         */
        void showFullCourseDetail(List<CourseInfoBean.ListBean> data, String studentCode);

        void showSystemCourseDetail(List<CourseInfoBean.CourseItem> data, String studentCode);

        void showSingleCourseDetail(String content);

        void showDoubleCourseDetail(String content, int stock);

        void showCourseStoreNum(int storeNum);

        void showCouponLayout(List<CouponBean> couponBeans, int num, int buyStatus, boolean isReceived);

        void showPriceLayout();

        void showNormalPrice(int oriPrice, GroupBuyBean groupBuy);

        /**
         * Takes both an original and a group price as ints plus a total count, while
         * showNormalPrice takes only the original price.
         */
        void showCommonPrice(int oriPrice, int grouponPrice, int allNum, GroupBuyBean groupBuy);

        void showFaceDescView(String measureDesc, String studentCode);

        void showLiveDescView(String authName, int lessonCount, int isOrderCourse);

        void showRecordDescView(int rate, int lessonCount, int isOrderCourse);

        void showPublicDescView(String authName, int isOrderCourse);

        void showCommonCourseInfo(CourseInfoBean.InfoBean data);

        /**
         * Unlike the chapter contract's callback, this one takes only the token data, matching the
         * presenter's single-argument getBjyToken.
         */
        void SuccessBjyToken(BjyTokenData data);
    }

    interface CourseInfoModule extends BaseModel {
        j<Result> verifyCode(String phone, String code, String courseId);

        j<Result> sendCode(String phone, String type);

        j<Result<CourseInfoBean>> getCourseInfo(String id, int taskType);

        j<Result<BjyTokenBean>> getBjyToken(String room_id,String phone);
    }

    abstract class CourseInfoPresenter extends a_2<CourseInfoView, CourseInfoModule> {
        public abstract void handleBuyClick();

        public abstract void handleBuySuccess();

        public abstract void getCourseInfo(String id);



        public abstract void joinGroup(int groupId);

        /**
         * Takes a chapter id, while the model's request also wants a phone number. The presenter
         * adds the logged-in user's.
         */
        public abstract void getBjyToken(String chapterId);
    }
}
