package com.zhihu.matisse.engine;

/**
 * Stand-in for the Matisse image picker's image engine type: what draws the picker's thumbnails.
 * The stand-in's chooser is the system's, which draws its own.
 */
public interface ImageEngine {
}
