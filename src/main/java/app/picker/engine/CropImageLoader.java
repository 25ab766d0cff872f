package app.picker.engine;

import u527.u4181.u10ef.u42ad.ImageEngine;

/**
 * The image engine the profile screen gives the picker for its cropped avatar.
 */
public class CropImageLoader implements ImageEngine {
}
