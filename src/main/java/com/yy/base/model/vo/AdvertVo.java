package com.yy.base.model.vo;

/**
 * An advert page of the config (start-up or quit); nothing in the app reads its parts.
 */
public class AdvertVo {
}
