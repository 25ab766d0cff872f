package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's group tips element; this app has no groups, so none arrives.
 */
public class TIMGroupTipsElem extends TIMElem {
}
