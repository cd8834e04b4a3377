package com.soldetec.www.module_usering.api;

import com.soldetec.www.module_usering.bean.FeedbackBean;
import com.soldetec.www.module_usering.bean.UserBean;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Profile and feedback endpoints, relative to the base URL.
 */
public interface UserApiService {
    /**
     * 修改个人信息：multipart parts id, user_nickname, sex, signature, city, birthday, file
     */
    @Multipart
    @POST("api/app/user/update")
    Observable<Result<UserBean>> updateUser(@PartMap Map<String, RequestBody> map);

    /**
     * 意见反馈：form fields user_id, content
     */
    @FormUrlEncoded
    @POST("api/app/feedback")
    Observable<Result<FeedbackBean>> feedback(@FieldMap Map<String, String> map);
}
