package app.diagram;

/**
 * A handle at a point.
 */
class PointHandle {
    PointHandle(double size, HandleStrategy strategy) {
    }
}
