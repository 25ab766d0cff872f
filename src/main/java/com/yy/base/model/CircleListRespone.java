/*
 * Groups the parts of one circle list entry: its resource list, the circle, its topic and its
 * author. It implements Serializable, which only succeeds at runtime if the list and the
 * referenced objects are serializable too.
 */
package com.yy.base.model;

import com.yy.base.model.vo.UserVo;

import java.io.Serializable;
import java.util.List;

public class CircleListRespone implements Serializable {
   private List<CircleResourceVo> circleResourceVos; // 圈子资源表
   /**
    * The three single objects are public and also have getters and setters, so they can be read or
    * written either way. Only circleResourceVos is private.
    */
   public CircleVo circleVo;  // 圈子表
   public TopicVo topicVo; // 话题表
   public UserVo userVo; // 用户表

  public List<CircleResourceVo> getCircleResourceVos() {
    return circleResourceVos;
  }

  public CircleVo getCircleVo() {
    return circleVo;
  }

  public TopicVo getTopicVo() {
    return topicVo;
  }

  public UserVo getUserVo() {
    return userVo;
  }

  public void setCircleResourceVos(List<CircleResourceVo> circleResourceVos) {
    this.circleResourceVos = circleResourceVos;
  }

  public void setCircleVo(CircleVo circleVo) {
    this.circleVo = circleVo;
  }

  public void setTopicVo(TopicVo topicVo) {
    this.topicVo = topicVo;
  }

  public void setUserVo(UserVo userVo) {
    this.userVo = userVo;
  }
}
