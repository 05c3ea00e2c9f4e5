/*
 * Builds PositionInfo records for positions relative to a coordinate or a figure, and turns a
 * record plus a handle context back into a position.
 */
package app.diagram;

import g.geom.Coordinate;

/**
 * Keeps positions relative to figures.
 */
public interface PositionModel {
    PositionInfo createInfo(Coordinate model, Coordinate position);

    PositionInfo createOffsetInfo(Figure model, Coordinate position);

    Coordinate computePosition(HandleContext context, PositionInfo info);
}
