package com.yy.base.model;

import java.io.Serializable;

/**
 * A picture or video of a circle post (CircleListRespone); nothing reads its fields.
 */
public class CircleResourceVo implements Serializable {
}
