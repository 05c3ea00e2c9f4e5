package app.geom;

/**
 * A rectangle.
 */
public class Rect {
}
