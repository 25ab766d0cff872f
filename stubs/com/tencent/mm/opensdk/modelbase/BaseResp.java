package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat SDK's response type. Only WeChat itself answers a request, and it is not
 * here (the stand-in API reports it not installed), so no response is ever made.
 */
public abstract class BaseResp {
}
