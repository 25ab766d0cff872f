/*
 * Bundles a shop item's details, its list of specification options, and whether the buyer has
 * already purchased it. It is Serializable, which works at runtime only if the nested item, list
 * and options are serializable as well.
 */
package com.yy.base.model;

import com.yy.base.model.vo.MallItemVo;
import com.yy.base.model.vo.MallNormVo;

import java.io.Serializable;
import java.util.List;

public class MallDetailResponse implements Serializable {

  private MallItemVo mallItemVo; // 商品详情
  private List<MallNormVo> mallNormVos; // 商品规格
  /**
   * Defaults to false when never set.
   */
  private boolean hasBuy;

  public MallItemVo getMallItemVo() {
    return mallItemVo;
  }

  public List<MallNormVo> getMallNormVos() {
    return mallNormVos;
  }

  public boolean isHasBuy() {
    return hasBuy;
  }

  public void setHasBuy(boolean hasBuy) {
    this.hasBuy = hasBuy;
  }

  public void setMallItemVo(MallItemVo mallItemVo) {
    this.mallItemVo = mallItemVo;
  }

  public void setMallNormVos(List<MallNormVo> mallNormVos) {
    this.mallNormVos = mallNormVos;
  }
}
