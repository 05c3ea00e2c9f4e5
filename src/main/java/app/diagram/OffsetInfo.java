package app.diagram;

import g.geom.Coordinate;

/**
 * A position kept as its offset from a figure.
 */
class OffsetInfo implements PositionInfo {
    final double dx;
    final double dy;

    /**
     * The offset is the given position.
     */
    OffsetInfo(PositionModel model, Coordinate anchor, Coordinate position) {
        dx = position.getX();
        dy = position.getY();
    }
}
