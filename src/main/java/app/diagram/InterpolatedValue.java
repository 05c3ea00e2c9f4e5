/*
 * Interpolates linearly between a start value and an end value, using a fraction that is set
 * beforehand and starts at 0.
 */
package app.diagram;

final class InterpolatedValue implements Interpolator
{
    private final double start;
    private final double end;
	
	private double fraction = 0.0d;
	
    public InterpolatedValue( double start, double end )
    {
        this.start = start;
        this.end = end;
    }

	public void setFraction( double fraction )
	{
		this.fraction = fraction;
	}
	
    public double getValue()
    {
        // Fraction 0 gives start and 1 gives end; for example, start 10, end 20 and fraction 0.25
        // give 12.5.
        return (1-fraction)*start + fraction*end;
    }

    public double getInterpolatedValue()
    {
        return (1-fraction)*start + fraction*end;
    }
}
