package app.diagram;

import g.q.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named node configurations. Each configuration is built from a map whose keys are
 * Class objects and whose values are the matching data objects.
 */
public final class RealizerConfigs
{
    private final NodeConfiguration defaultConfiguration = new NodeConfiguration( "DEFAULT" );

    /**
     * Maps a name to its NodeConfiguration. Putting an existing name replaces the earlier
     * configuration.
     */
    Map configurations = new HashMap( );

    /**
     * Live read-only view of the key set, so later puts and removes show through without
     * rebuilding it.
     */
    Set configurationNames = Collections.unmodifiableSet( configurations.keySet( ) );

    RealizerConfigs( )
    {
    }

    /**
     * Copies one value per known class key into a new configuration. A key missing from the map
     * leaves its field null, and entries under other keys are ignored. A value of the wrong type
     * under a key throws ClassCastException.
     */
    private static NodeConfiguration createConfiguration( String name, Map map )
    {
        NodeConfiguration configuration = new NodeConfiguration( name );
        configuration.u5Value = (u5) map.get( u5.class );
        configuration.pgValue = (Pg) map.get( Pg.class );
        configuration.g0Value = (g0) map.get( g0.class );
        configuration.twoValue = (_2) map.get( _2.class );
        configuration.vValue = (_V) map.get( _V.class );
        configuration.bhValue = (Bh) map.get( Bh.class );
        configuration.psValue = (Ps) map.get( Ps.class );
        configuration.dValue = (_d) map.get( _d.class );
        configuration.bfValue = (BF) map.get( BF.class );
        configuration.n5Value = (N5) map.get( N5.class );
        configuration.sValue = (_S) map.get( _S.class );
        configuration.eValue =
            (g.q.g.e) map.get( g.q.g.e.class );
        configuration.qrValue = (qR) map.get( qR.class );
        configuration.listener = (ml) map.get( ml.class );
        configuration.eventHandler = (y) map.get( y.class );
        configuration.gValue = (g_) map.get( g_.class );
        configuration.grValue = (gr) map.get( gr.class );
        return configuration;
    }

 /** Creates a fresh map instance for configuration data.
     *  <p>
     *  This map will contain data objects as values associated with certain
     *  key objects. The keys come from the Class objects of the data classes.
     *  </p>
     */
    public Map createEmptyMap( )
    {
        return new HashMap( );
    }

    public void putConfiguration( String name, Map map )
    {
        // The configuration is built before it is stored, so a failing cast leaves the registry
        // unchanged.
        NodeConfiguration configuration = createConfiguration( name, map );
        configurations.put( name, configuration );
    }

    /**
     * Looks up the value stored for the given type in the named configuration.
     * @param name the name of a registered configuration
     * @param type the class used as key for the value
     * @return the value, or <code>null</code> if the configuration does not exist or the type is not known
     */
    public Object getConfigurationValue( String name,  Class type )
    {
        // Returns null both for an unregistered name and for a key class that matches no field.
        NodeConfiguration configuration = (NodeConfiguration) configurations.get( name );

        if( configuration == null )
        {
            return null;
        }

		// Keys are compared by identity, so a subclass of a key class does not match and falls
		// through to null.
		if( type == u5.class )
		{
			return configuration.u5Value;
        }

		if( type == Pg.class )
		{
			return configuration.pgValue;
        }

		if( type == g0.class )
		{
			return configuration.g0Value;
        }

		if( type == _2.class )
		{
			return configuration.twoValue;
        }

		if( type == _V.class )
		{
			return configuration.vValue;
        }

		if( type == Bh.class )
		{
			return configuration.bhValue;
        }

		if( type == Ps.class )
		{
			return configuration.psValue;
        }

		if( type == _d.class )
		{
			return configuration.dValue;
        }

		if( type == BF.class )
		{
			return configuration.bfValue;
        }

		if( type == N5.class )
		{
			return configuration.n5Value;
        }

		if( type == _S.class )
		{
			return configuration.sValue;
        }

		if( type == g.q.g.e.class )
		{
			return configuration.eValue;
        }

        if( type == qR.class )
		{
			return configuration.qrValue;
        }

        if( type == ml.class )
		{
			return configuration.listener;
        }

        if( type == y.class )
		{
			return configuration.eventHandler;
        }

        if( type == g_.class )
		{
			return configuration.gValue;
        }

        if( type == gr.class )
		{
			return configuration.grValue;
        }
        
        return null;
    }
    
    NodeConfiguration createDefaultConfiguration( )
    {
        // Returns the same shared instance on every call, not a new one.
        return defaultConfiguration;
    }
    
    NodeConfiguration getConfiguration( String name )
    {
        // Unlike getConfigurationValue, an unknown name here is an error rather than a null
        // result.
        NodeConfiguration configuration = (NodeConfiguration) configurations.get( name );

        if( configuration == null )
        {
            throw new IllegalArgumentException( "Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"" );
        }
        
        return configuration;
    }
    
    /**
     * Changes the configuration which should be used for the given node.
     * @param configuration the name of a registered configuration,
     * see app.diagram.RealizerConfigs.getConfigurationNames()
     */
    public void setRealizerConfiguration( RealizerNode realizerNode, String configuration )
    {
        // The lookup runs first, so an unknown name throws before the node is changed.
        NodeConfiguration newConfig = getConfiguration( configuration );
        // Assigning the same instance again does nothing, and the listener is not notified.
        // Registering a name again creates a new instance, so a later set does reapply.
        if( realizerNode.configuration != newConfig )
        {
            realizerNode.configuration = newConfig;

            // let the configuration's listener and the node update themselves
            applyConfiguration( realizerNode );
        }
    }

    /**
     * Returns an unmodifiable view of all registered configuration names.
     */
    public Set getConfigurationNames( )
    {
        return configurationNames;
    }

    public void removeConfiguration( String name )
    {
		// Nodes already holding this configuration keep their instance.
		configurations.remove( name );
	}

    /**
     * Notifies the listener of the node's current configuration, if any,
     * and updates the node afterwards.
     */
    static void applyConfiguration( RealizerNode realizerNode )
    {
		// The node's configuration must be non-null here.
		ml listener = realizerNode.configuration.listener;
		if( listener != null )
        {
			listener.apply( realizerNode );
        }
		
        // The listener runs first, then the realizer is updated, then the bounds.
        realizerNode.updateRealizer( );
		realizerNode.updateBounds( );
	}

	static void applyNewConfiguration( RealizerNode node, String id, Map map )
    {
		// This configuration is never registered, so it does not appear in getConfigurationNames
		// and cannot be looked up by id.
		node.configuration = createConfiguration( id, map );
		applyConfiguration( node );
	}
}
