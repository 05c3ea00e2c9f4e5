/*
 * Tests point positions: a follower that reads a shared Coordinate, an offset kept relative to a
 * figure, and straight-line interpolation between two values.
 */
package app.diagram;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;

import org.junit.Test;

import g.geom.Coordinate;

public class PositionTest {
    @Test
    public void followerLocatesTheFollowedPointAsItMoves() {
        Coordinate point = new Coordinate(1, 2);
        PointFollower follower = new PointFollower(null, point, null);
        // The follower reads the Coordinate it was given, so changing x after construction shows
        // up in the located point.
        point.x = 7;
        Point2D.Double result = new Point2D.Double();
        assertEquals(3, follower.locatePoint(null, result, (byte) 0));
        assertEquals(new Point2D.Double(7, 2), result);
    }

    @Test
    public void followerComparesExactly() {
        PointFollower follower = new PointFollower(null, new Coordinate(1, 2), null);
        assertTrue(follower.isSamePoint(null, new Coordinate(1, 2), (byte) 0));
        // The comparison is exact: a difference of 0.000001 in y already makes a different point.
        assertFalse(follower.isSamePoint(null, new Coordinate(1, 2.000001), (byte) 0));
    }

    @Test
    public void offsetFollowsTheFigure() {
        Figure figure = new Figure(10, 20, 5, 5);
        PositionInfo info = PositionFactory.INSTANCE.createOffsetInfo(figure, new Coordinate(15, 30));
        // The stored offset is (5,10) from the figure's corner at (10,20); once the figure moves
        // to (40,40), the position is (45,50).
        figure.setLocation(40, 40);
        Coordinate c = PositionFactory.INSTANCE.computePosition(new HandleContext(figure), info);
        assertEquals(45, c.x, 0);
        assertEquals(50, c.y, 0);
    }

    @Test
    public void interpolatesWithoutClamping() {
        InterpolatedValue value = new InterpolatedValue(10, 20);
        value.setFraction(0.25);
        assertEquals(12.5, value.getValue(), 0);
        // The value is 10 + fraction × (20 − 10), so 0.25 gives 12.5, and 1.5 gives 25, which lies
        // past the end value.
        value.setFraction(1.5);
        assertEquals(25, value.getValue(), 0);
    }
}
