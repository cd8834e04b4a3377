/*
 * Requests one group's detail by id and tells the server whether a user is signed in.
 */
package com.baijiayun.soldetec.module_community.model;

import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.helper.AppUserInfoHelper;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.soldetec.module_community.bean.GroupDetailBean;
import com.baijiayun.soldetec.module_community.config.HttpService;
import com.baijiayun.soldetec.module_community.contract.GroupTopicContract;

public class GroupDetailModel implements GroupTopicContract.IGroupDetailModel {
    @Override
    public j<Result<GroupDetailBean>> getGroupDetail(int groupId) {
        // Evaluated on every call, so it follows the current sign-in state: 1 when
        // AppUserInfoHelper holds user info, 0 when it returns null.
        int is_login = AppUserInfoHelper.getInstance().getUserInfo() == null ? 0 : 1;
        return HttpManager.getInstance().getService(HttpService.class)
                .getGroupDetail(groupId, is_login);
    }
}
