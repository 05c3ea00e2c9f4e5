package app.diagram;

/**
 * A value that depends on a fraction.
 */
public interface Interpolator {
    void setFraction(double fraction);

    double getValue();
}
