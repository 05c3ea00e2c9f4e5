/*
 * Empty interface; OffsetInfo implements it, and PositionModel creates and reads it.
 */
package app.diagram;

public interface PositionInfo {
}
