/*
 * Describes one circle post for display. It holds the post's text, creation time, author id and
 * resource type, its like and comment counts, whether the viewer has liked it, and a level hint.
 * Counts and times come both as raw numbers and as preformatted strings. These are set separately,
 * so nothing keeps likes and likesStr, or comments and commentsStr, in step.
 */
package com.yy.base.model;

import java.io.Serializable;

public class CircleVo implements Serializable {

        /**
         * Boxed Integer, so unlike the primitive fields it is null when no level has been set.
         */
        private Integer circleLevel; //关注等级提示
        private String circleLevelDesc; //关注等级提示
        private long comments; // 该条圈子的评论数
        private String commentsStr;  // 总评论的数量字符串
        private String content;
        private long createTime;
        private boolean hasLaud; // 是否已经点赞
        /**
         * id is a long, unlike the int id in CircleCommentsVo, while that class's circleId is also
         * a long.
         */
        private long id;
        private long likes;  // 总点赞数量
        private String likesStr;  // 总点赞数量 字符串
        private int resourceType; // Circle 表 中的 resourceType 字段
        private String timeStr; // 时间 字符串类型

     public Integer getCircleLevel() {
         return circleLevel;
     }

     public String getCircleLevelDesc() {
         return circleLevelDesc;
     }

     public long getComments() {
         return comments;
     }

     public String getCommentsStr() {
         return commentsStr;
     }

     public String getContent() {
         return content;
     }

     public long getCreateTime() {
         return createTime;
     }

     public long getId() {
         return id;
     }

     public long getLikes() {
         return likes;
     }

     public String getLikesStr() {
         return likesStr;
     }

     public int getResourceType() {
         return resourceType;
     }

     public String getTimeStr() {
         return timeStr;
     }

     public long getUserId() {
         return userId;
     }

     /**
      * The is-prefix getter paired with setHasLaud is the bean naming for a boolean property
      * called hasLaud.
      */
     public boolean isHasLaud() {
         return hasLaud;
     }

     public void setCircleLevel(Integer circleLevel) {
         this.circleLevel = circleLevel;
     }

     public void setCircleLevelDesc(String circleLevelDesc) {
         this.circleLevelDesc = circleLevelDesc;
     }

     public void setComments(long comments) {
         this.comments = comments;
     }

     public void setCommentsStr(String commentsStr) {
         this.commentsStr = commentsStr;
     }

     public void setContent(String content) {
         this.content = content;
     }

     public void setCreateTime(long createTime) {
         this.createTime = createTime;
     }

     /**
      * Setting hasLaud does not touch likes or likesStr, so code that toggles a like must update
      * the counts itself.
      */
     public void setHasLaud(boolean hasLaud) {
         this.hasLaud = hasLaud;
     }

     public void setId(long id) {
         this.id = id;
     }

     public void setLikes(long likes) {
         this.likes = likes;
     }

     public void setLikesStr(String likesStr) {
         this.likesStr = likesStr;
     }

     public void setResourceType(int resourceType) {
         this.resourceType = resourceType;
     }

     public void setTimeStr(String timeStr) {
         this.timeStr = timeStr;
     }

     public void setUserId(long userId) {
         this.userId = userId;
     }

    /**
     * Declared after the methods but an ordinary instance field like the rest. It reads 0 until
     * setUserId is called.
     */
    private long userId;
}
