/*
 * Fetches group lists and sends join or leave requests through HttpService. The all-groups
 * response is a JSON object, unwrapped by hand into GroupInfoBean objects, while the user's own
 * groups arrive already typed. Both conversions turn a non-200 code into an ApiException, so
 * callers get a failure instead of data. joinGroup returns the raw Result for the presenter to
 * inspect.
 */
package com.baijiayun.soldetec.module_community.model;

import b.a.d.f_2;
import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.helper.AppUserInfoHelper;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.basic.libwapper.http.exception.ApiException;
import com.baijiayun.soldetec.module_community.bean.GroupInfoBean;
import com.baijiayun.soldetec.module_community.config.HttpService;
import com.baijiayun.soldetec.module_community.contract.GroupListContract;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;

public class GroupListModel implements GroupListContract.IGroupListModel {
    @Override
    public j<List<GroupInfoBean>> getGroupList() {
        // 1 if user info is present and 0 otherwise, read at call time.
        int is_login = AppUserInfoHelper.getInstance().getUserInfo() == null ? 0 : 1;
        return HttpManager.getInstance().getService(HttpService.class)
                .getAllGroupList(is_login)
                .b(new f_2<Result<JsonObject>, List<GroupInfoBean>>() {
                    @Override
                    public List<GroupInfoBean> apply(Result<JsonObject> jsonObjectResult) throws Exception {
                        // Checked before touching the payload, so an error response becomes an
                        // ApiException carrying the server's status and message.
                        if (jsonObjectResult.getStatus() != 200) {
                            throw new ApiException(jsonObjectResult.getStatus(), jsonObjectResult.getMsg());
                        }

                        List<GroupInfoBean> list = new ArrayList<>();
                        JsonObject jsonObject = jsonObjectResult.getData();
                        // The expected shape is data.group_list.list; if either key is absent, an
                        // empty list is returned rather than an error.
                        if (!jsonObject.has("group_list")) {
                            return list;
                        }

                        JsonObject object = jsonObject.get("group_list").getAsJsonObject();
                        if (!object.has("list")) {
                            return list;
                        }

                        JsonArray jsonArray = object.get("list").getAsJsonArray();
                        Gson gson = new Gson();
                        for (JsonElement jsonElement : jsonArray) {
                            GroupInfoBean bean = gson.fromJson(jsonElement, GroupInfoBean.class);
                            list.add(bean);
                        }

                        return list;

                    }
                });
    }

    @Override
    public j<List<GroupInfoBean>> getMyGroupList() {
        return HttpManager.getInstance().getService(HttpService.class)
                .getMyAllGroupList()
                .b(new f_2<ListItemResult<GroupInfoBean>, List<GroupInfoBean>>() {
                    @Override
                    public List<GroupInfoBean> apply(ListItemResult<GroupInfoBean> resultListResult) throws Exception {
                        if (resultListResult.getCode() != 200) {
                            throw new ApiException(resultListResult.getCode(), resultListResult.getMsg());
                        }

                        // Returns a new ArrayList holding the response's items, so later changes
                        // to it don't alter the response's own list.
                        return new ArrayList<>(resultListResult.getList());

                    }
                });
    }

    /**
     * is_group is forwarded unchanged. The presenters send 1 minus the current flag, so a bean
     * with flag 1 sends 0 and a bean with flag 0 sends 1.
     */
    @Override
    public j<Result> joinGroup(int id, int is_group) {
        return HttpManager.getInstance().getService(HttpService.class)
                .joinGroup(id, is_group);
    }
}
