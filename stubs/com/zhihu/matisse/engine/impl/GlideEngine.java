package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Stand-in for the Matisse image picker's Glide engine.
 */
public class GlideEngine implements ImageEngine {
}
