package u527.u4181.u10ef.u42ad;

/**
 * Stand-in for the image picker's image engine type (scrambled package kept): what draws the
 * picker's thumbnails. The stand-in's chooser is the system's, which draws its own.
 */
public interface ImageEngine {
}
