package u527.u4181.u10ef.u42ad.u127c;

import u527.u4181.u10ef.u42ad.ImageEngine;

/**
 * Stand-in for the image picker's Glide engine (scrambled name kept).
 */
public class u10ef_2 implements ImageEngine {
}
