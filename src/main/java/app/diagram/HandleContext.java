package app.diagram;

/**
 * The figure a handle belongs to.
 */
class HandleContext {
    private final Figure figure;

    HandleContext(Figure figure) {
        this.figure = figure;
    }

    Figure getFigure() {
        return figure;
    }
}
