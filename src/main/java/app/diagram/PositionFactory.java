/*
 * Singleton position model that stores positions as offsets from a figure's origin and rebuilds
 * absolute coordinates from the figure of the handle context.
 */
package app.diagram;

import g.geom.Coordinate;

final class PositionFactory implements PositionModel {
    static final PositionFactory INSTANCE = new PositionFactory();

    private PositionFactory()
    {
    }

    public PositionInfo createInfo( final Coordinate model, final Coordinate position )
    {
        return new OffsetInfo( this, model, position );
    }

    /**
     * Creates the information for the given position relative
     * to the position of the given figure.
     */
     public PositionInfo createOffsetInfo( final Figure model, final Coordinate position )
    {
        // The offset is the position minus the figure's origin; a figure at (10,5) with position
        // (13,9) gives (3,4).
        final Coordinate offset =
            new Coordinate( position.getX( ) - model.getX( ), position.getY( ) - model.getY( ) );
        return new OffsetInfo( this, offset, offset );
    }

    public Coordinate computePosition( final HandleContext context, final PositionInfo info )
    {
        final OffsetInfo offset = (OffsetInfo) info;
        final Figure model = context.getFigure( );
        // Adds the stored dx and dy to the current figure's origin, so the point moves with the
        // figure; info must be an OffsetInfo.
        return new Coordinate(
            model.getX( ) + offset.dx,
            model.getY( ) + offset.dy );
    }
}
