/*
 * Loads two paged topic lists for the user, favorites and participation, from HttpService.
 */
package com.baijiayun.soldetec.module_community.model;

import b.a.j;

import com.baijiayun.basic.libwapper.http.HttpManager;
import com.baijiayun.soldetec.module_community.bean.TopicInfoBean;
import com.baijiayun.soldetec.module_community.config.HttpService;
import com.baijiayun.soldetec.module_community.contract.MyCommunityContract;

import www.baijiayun.module_common.bean.ListItemResult;

public class MyCommunityModel implements MyCommunityContract.IMyCommunityModel {
    @Override
    public j<ListItemResult<TopicInfoBean>> getFavoritesInfo(int page) {
        // Both lists use a fixed page size of 10, and page is forwarded as given.
        return HttpManager.getInstance().getService(HttpService.class)
                .getFavoritesInfo(page, 10);
    }

    @Override
    public j<ListItemResult<TopicInfoBean>> getParticipateInfo(int page) {
        return HttpManager.getInstance().getService(HttpService.class)
                .getParticipateInfo(page, 10);
    }
}
