package app.diagram;

import java.awt.geom.Point2D;

import g.geom.Coordinate;

/** follows a given point */
class PointFollower extends PointHandle {
    private final HandleOwner owner;
    private final Coordinate point;

    PointFollower(HandleOwner _owner, Coordinate _point, HandleStrategy strategy)
    {
          super( 1.0, strategy);

          owner = _owner;
          point = _point;
    }

    /**
    * Stores the coordinates of the followed point in the result.
    */
    public byte locatePoint(final Coordinate edgePoint, Point2D.Double result, final byte cursorType )
    {
          // Reads the followed point on every call, so the handle moves with it. edgePoint and
          // cursorType are ignored.
          result.x = point.getX( );
          result.y = point.getY( );
          return 3;
    }


    /** checks if the given point has the coordinates of the followed point
     **/
    public boolean isSamePoint(final Coordinate compoundPoint, final Coordinate edgePoint, final byte cursorType)
    {
          // Exact double comparison with no tolerance.
          return edgePoint.x == point.getX( ) && edgePoint.y == point.getY( );
    }
    
    HandleOwner getOwner( )
    {
        return owner;    
    }
}
