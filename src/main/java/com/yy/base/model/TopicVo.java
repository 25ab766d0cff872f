package com.yy.base.model;

import java.io.Serializable;

/**
 * The topic of a circle post (CircleListRespone); nothing reads its fields.
 */
public class TopicVo implements Serializable {
}
