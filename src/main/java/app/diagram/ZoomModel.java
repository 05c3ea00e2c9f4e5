package app.diagram;

/**
 * Holds a zoom factor.
 */
class ZoomModel {
    private double zoom = 1.0;

    double getZoom() {
        return zoom;
    }

    void setZoom(double zoom) {
        this.zoom = zoom;
    }
}
