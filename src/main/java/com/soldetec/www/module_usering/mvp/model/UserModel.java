/*
 * Posts the profile map as one multipart request through the shared HTTP service. Each map key
 * becomes a part name and each RequestBody that part's content, and nothing is sent until
 * something subscribes.
 */
package com.soldetec.www.module_usering.mvp.model;

import com.soldetec.www.module_usering.api.UserApiService;
import com.soldetec.www.module_usering.bean.UserBean;
import com.soldetec.www.module_usering.mvp.controller.UserController;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class UserModel implements UserController.UserModel {
    @Override
    public Observable<Result<UserBean>> getUserInfo(Map<String, RequestBody> params) {
        // The parts go through unchanged; UserActivity builds every one of them.
        return HttpManager.newInstance().getService(UserApiService.class).updateUser(params);
    }
}
