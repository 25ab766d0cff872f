/*
 * Pairs a matched user with a matched video. Both are plain references with getters and setters
 * and stay null until set.
 */
package com.yy.base.model;

import com.yy.base.model.vo.UserVo;
import com.yy.base.model.vo.VideoVo;

public class VideoListResponse {

   private UserVo userVo;//配对用户信息
   private VideoVo videoVo;//配对视频信息

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public VideoVo getVideoVo() {
        return videoVo;
    }

    public void setVideoVo(VideoVo videoVo) {
        this.videoVo = videoVo;
    }
}
