package com.soldetec.www.moduel_order.bean;

/**
 * <pre>
 *     desc   : 订单详情实体
 * </pre>
 * An order row (OrderData) plus the user's review of its course: content (null or "" when there is
 * none), grade and comment_date (Unix seconds).
 */
public class OrderInfoData extends OrderData {
    private String content;
    private String grade;
    private String comment_date;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getComment_date() {
        return comment_date;
    }

    public void setComment_date(String comment_date) {
        this.comment_date = comment_date;
    }
}
