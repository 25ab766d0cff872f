/*
 * Fills ChatActivity's fields from its launching intent through ARouter's injection. The
 * toUserName extra goes to nickName, toUserId to toUserId, and toUserImId to peerId. A missing
 * extra leaves the field's current value in place.
 */
package com.yy.chat.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    // getExtras() can return null, so the string fields fall back to their current values;
    // getLongExtra handles a missing key itself.
    substitute.nickName = substitute.getIntent().getExtras() == null ? substitute.nickName : substitute.getIntent().getExtras().getString("toUserName", substitute.nickName);
    substitute.toUserId = substitute.getIntent().getLongExtra("toUserId", substitute.toUserId);
    substitute.peerId = substitute.getIntent().getExtras() == null ? substitute.peerId : substitute.getIntent().getExtras().getString("toUserImId", substitute.peerId);
  }
}
