package app.diagram;

/**
 * A node drawn by a realizer. A new node takes the shared registry's default configuration.
 */
public class RealizerNode
{
    private static final RealizerConfigs realizerConfigs = new RealizerConfigs( );

    /**
     * The key classes, loaded by name on first use by RealizerConfigs.
     */
    static Class u5Class;
    static Class pgClass;
    static Class g0Class;
    static Class twoClass;
    static Class vClass;
    static Class bhClass;
    static Class psClass;
    static Class dClass;
    static Class bfClass;
    static Class n5Class;
    static Class sClass;
    static Class eClass;
    static Class qrClass;
    static Class mlClass;
    static Class eventHandlerClass;
    static Class gClass;
    static Class grClass;

    NodeConfiguration configuration = realizerConfigs.createDefaultConfiguration( );

    public static RealizerConfigs getRealizerConfigs( )
    {
        return realizerConfigs;
    }

    static Class loadClass( String name )
    {
        try
        {
            return Class.forName( name );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage( ) );
        }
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
