package app.diagram;

/**
 * A named drawing context: one component per key type, null when not given.
 */
class ContextState {
    final String name;
    StrokeStyle strokeStyle;
    TextStyle textStyle;
    ShapeStyle shapeStyle;
    LineStyle lineStyle;
    ArrowStyle arrowStyle;
    PathHitTester pathCalculator;
    PortProvider portProvider;
    GridSettings gridSettings;
    PageSettings pageSettings;
    PrintSettings printSettings;
    BendHandler bendHandler;
    CursorStyle cursorStyle;
    PathVisitor pathVisitor;
    ViewListener viewListener;
    ImageProvider imageProvider;
    Layout layout;

    ContextState(String name) {
        this.name = name;
    }
}
