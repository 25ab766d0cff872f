package app.picker.engine;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine the profile screen gives the picker for its cropped avatar.
 */
public class CropImageLoader implements ImageEngine {
}
