/*
 * Bundles the community list's header data, the hot groups and the hot topics, which is handed to
 * dataSuccess in one call.
 */
package com.baijiayun.soldetec.module_community.bean;

import java.util.List;

public class TopicHotBean {
    private List<GroupInfoBean> hotGroup;
    private List<TopicInfoBean> hotTopic;

    public List<GroupInfoBean> getHotGroup() {
        return hotGroup;
    }

    public void setHotGroup(List<GroupInfoBean> hotGroup) {
        this.hotGroup = hotGroup;
    }

    public List<TopicInfoBean> getHotTopic() {
        return hotTopic;
    }

    public void setHotTopic(List<TopicInfoBean> hotTopic) {
        this.hotTopic = hotTopic;
    }
}
