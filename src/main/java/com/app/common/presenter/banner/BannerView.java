package com.app.common.presenter.banner;

import com.yy.base.model.vo.BannerVo;

import java.util.List;

/**
 * Callbacks for loading the mall's banners.
 */
public interface BannerView {
    void showBanners(List<BannerVo> banners);

    /**
     * msg is the failed request's error description.
     */
    void showLoadError(String msg);
}
