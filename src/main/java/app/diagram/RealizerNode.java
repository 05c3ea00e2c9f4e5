package app.diagram;

/**
 * A node drawn by a realizer. A new node takes the shared registry's default configuration.
 */
public class RealizerNode
{
    private static final RealizerConfigs realizerConfigs = new RealizerConfigs( );

    NodeConfiguration configuration = realizerConfigs.createDefaultConfiguration( );

    public static RealizerConfigs getRealizerConfigs( )
    {
        return realizerConfigs;
    }

    /**
     * Hook run after a configuration change. Does nothing here.
     */
    protected void updateRealizer( )
    {
    }

    /**
     * Hook run after updateRealizer. Does nothing here.
     */
    protected void updateBounds( )
    {
    }
}
