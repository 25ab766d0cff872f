/*
 * Holds one comment on a circle post. It carries the post id, comment type, text, and creation
 * time both as a number and as ready-made display text. It also carries the comment's own id and
 * the users who wrote it and received it. It is a plain bean with a getter and setter per field
 * and no logic, so createTimeStr is filled in wherever the object is built, independently of
 * createTime.
 */
package com.yy.base.model;

import com.yy.base.model.vo.UserVo;

public class CircleCommentsVo {
       private long circleId;  // Circle 表 id字段
       private int commentsType;  // 评论类型
       private String content;
       private long createTime;
       private String createTimeStr;
       /**
        * id is an int while circleId is a long, so an id outside int range cannot be held here.
        */
       private int id;
       private UserVo toUserVo;  //被评论人的信息
       private UserVo userVo;  //评论人的信息

    public long getCircleId() {
        return circleId;
    }

    public int getCommentsType() {
        return commentsType;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getId() {
        return id;
    }

    public UserVo getToUserVo() {
        return toUserVo;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public void setCommentsType(int commentsType) {
        this.commentsType = commentsType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setToUserVo(UserVo toUserVo) {
        this.toUserVo = toUserVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }
}
