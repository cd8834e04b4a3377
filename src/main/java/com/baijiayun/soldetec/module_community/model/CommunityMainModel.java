/*
 * Supplies the community home screen's network data through the HttpService from the shared
 * HttpManager. The topic list is returned as the service gives it. The hot-group response is a raw
 * JSON object, and a Gson-based conversion turns it into GroupInfoBean objects. No state is kept,
 * and each call builds a new request value.
 */
package com.baijiayun.soldetec.module_community.model;

import b.a.d.f_2;
import b.a.j;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.soldetec.module_community.bean.GroupInfoBean;
import com.baijiayun.soldetec.module_community.bean.TopicInfoBean;
import com.baijiayun.soldetec.module_community.config.HttpService;
import com.baijiayun.soldetec.module_community.contract.CommunityMainContract;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.ListItemResult;
import www.baijiayun.module_common.bean.ListResult;

public class CommunityMainModel implements CommunityMainContract.ICommunityMainModel {

    @Override
    public j<ListItemResult<TopicInfoBean>> getTopicList(int page, int groupId, int type) {
        // HttpService takes the arguments in the order type, groupId, page, the reverse of this
        // method's parameter order.
        return HttpManager.getInstance().getService(HttpService.class)
                .getTopicList(type, groupId, page);
    }

    @Override
    public j<ListResult<GroupInfoBean>> getHotGroup() {
        return HttpManager.getInstance().getService(HttpService.class)
                .getHotGroup()
                .b(new f_2<Result<JsonObject>, ListResult<GroupInfoBean>>() {
                    // Copies msg and status from the raw Result, then reads the group_list array
                    // from the data object and parses each element into a GroupInfoBean with Gson,
                    // keeping the array's order.
                    @Override
                    public ListResult<GroupInfoBean> apply(Result<JsonObject> jsonObjectResult) throws Exception {

                        ListResult<GroupInfoBean> result = new ListResult<>();
                        result.setMsg(jsonObjectResult.getMsg());
                        result.setStatus(jsonObjectResult.getStatus());

                        JsonObject jsonObject = jsonObjectResult.getData();

                        List<GroupInfoBean> list = new ArrayList<>();
                        // When the payload has no group_list key, setData is never called, so the
                        // returned ListResult carries only msg and status; an empty array yields
                        // an empty list.
                        if (jsonObject.has("group_list")) {
                            JsonArray jsonArray = jsonObject.get("group_list").getAsJsonArray();
                            Gson gson = new Gson();
                            for (JsonElement jsonElement : jsonArray) {
                                GroupInfoBean bean = gson.fromJson(jsonElement, GroupInfoBean.class);
                                list.add(bean);
                            }
                            result.setData(list);
                        }
                        return result;
                    }
                });
    }
}
