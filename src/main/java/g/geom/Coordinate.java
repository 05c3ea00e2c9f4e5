/*
 * A mutable 2D point whose public x and y fields the getters read back.
 */
package g.geom;

/**
 * A point.
 */
public class Coordinate {
    public double x;
    public double y;

    public Coordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
