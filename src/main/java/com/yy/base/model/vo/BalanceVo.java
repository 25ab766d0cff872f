package com.yy.base.model.vo;

/**
 * 余额: the user's balance, carried with the login and the user's details; nothing in the app
 * reads its parts.
 */
public class BalanceVo {
}
