/*
 * Copies router extras from the launching Intent into DownloadActivity's annotated fields when
 * ARouter.inject is called on that activity. Each field keeps its current value when its extra is
 * absent.
 */
package com.yy.tool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownloadActivity substitute = (DownloadActivity)target;
    // The two string fields are read only when the Intent carries an extras Bundle. tailId uses
    // getLongExtra, which already falls back to the current value when the extra is missing.
    substitute.downloadUrl = substitute.getIntent().getExtras() == null ? substitute.downloadUrl : substitute.getIntent().getExtras().getString("download_url", substitute.downloadUrl);
    substitute.imageUrl = substitute.getIntent().getExtras() == null ? substitute.imageUrl : substitute.getIntent().getExtras().getString("image_url", substitute.imageUrl);
    substitute.tailId = substitute.getIntent().getLongExtra("tailId", substitute.tailId);
  }
}
