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
        // Each key class is loaded on first use and cached in a static field of RealizerNode, so
        // later calls reuse the same Class object.
        configuration.u5Value = (u5) map.get( RealizerNode.u5Class == null ? RealizerNode.u5Class = RealizerNode.loadClass( "g.q.u5" ) : RealizerNode.u5Class );
        configuration.pgValue = (Pg) map.get( RealizerNode.pgClass == null ? RealizerNode.pgClass = RealizerNode.loadClass( "g.q.Pg" ) : RealizerNode.pgClass );
        configuration.g0Value = (g0) map.get( RealizerNode.g0Class == null ? RealizerNode.g0Class = RealizerNode.loadClass( "g.q.g0" ) : RealizerNode.g0Class );
        configuration.twoValue = (_2) map.get( RealizerNode.twoClass == null ? RealizerNode.twoClass = RealizerNode.loadClass( "g.q._2" ) : RealizerNode.twoClass );
        configuration.vValue = (_V) map.get( RealizerNode.vClass == null ? RealizerNode.vClass = RealizerNode.loadClass( "g.q._V" ) : RealizerNode.vClass );
        configuration.bhValue = (Bh) map.get( RealizerNode.bhClass == null ? RealizerNode.bhClass = RealizerNode.loadClass( "g.q.Bh" ) : RealizerNode.bhClass );
        configuration.psValue = (Ps) map.get( RealizerNode.psClass == null ? RealizerNode.psClass = RealizerNode.loadClass( "g.q.Ps" ) : RealizerNode.psClass );
        configuration.dValue = (_d) map.get( RealizerNode.dClass == null ? RealizerNode.dClass = RealizerNode.loadClass( "g.q._d" ) : RealizerNode.dClass );
        configuration.bfValue = (BF) map.get( RealizerNode.bfClass == null ? RealizerNode.bfClass = RealizerNode.loadClass( "g.q.BF" ) : RealizerNode.bfClass );
        configuration.n5Value = (N5) map.get( RealizerNode.n5Class == null ? RealizerNode.n5Class = RealizerNode.loadClass( "g.q.N5" ) : RealizerNode.n5Class );
        configuration.sValue = (_S) map.get( RealizerNode.sClass == null ? RealizerNode.sClass = RealizerNode.loadClass( "g.q._S" ) : RealizerNode.sClass );
        configuration.eValue =
            (g.q.g.e) map.get( RealizerNode.eClass == null ? RealizerNode.eClass = RealizerNode.loadClass( "g.q.g.e" ) : RealizerNode.eClass );
        configuration.qrValue = (qR) map.get( RealizerNode.qrClass == null ? RealizerNode.qrClass = RealizerNode.loadClass( "g.q.qR" ) : RealizerNode.qrClass );
        configuration.listener = (ml) map.get( RealizerNode.mlClass == null? RealizerNode.mlClass = RealizerNode.loadClass( "g.q.ml" ) : RealizerNode.mlClass );
        configuration.eventHandler = (y) map.get( RealizerNode.eventHandlerClass == null? RealizerNode.eventHandlerClass = RealizerNode.loadClass( "g.q.y" ) : RealizerNode.eventHandlerClass );
        configuration.gValue = (g_) map.get( RealizerNode.gClass == null? RealizerNode.gClass = RealizerNode.loadClass( "g.q.g_" ) : RealizerNode.gClass );
        configuration.grValue = (gr) map.get( RealizerNode.grClass == null? RealizerNode.grClass = RealizerNode.loadClass( "g.q.gr" ) : RealizerNode.grClass );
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
		if( type == ( RealizerNode.u5Class == null ? RealizerNode.u5Class = RealizerNode.loadClass( "g.q.u5" ) : RealizerNode.u5Class ) )
		{
			return configuration.u5Value;
        }

		if( type == ( RealizerNode.pgClass == null ? RealizerNode.pgClass = RealizerNode.loadClass( "g.q.Pg" ) : RealizerNode.pgClass ) )
		{
			return configuration.pgValue;
        }

		if( type == ( RealizerNode.g0Class == null ? RealizerNode.g0Class = RealizerNode.loadClass( "g.q.g0" ) : RealizerNode.g0Class ) )
		{
			return configuration.g0Value;
        }

		if( type == ( RealizerNode.twoClass == null ? RealizerNode.twoClass = RealizerNode.loadClass( "g.q._2" ) : RealizerNode.twoClass ) )
		{
			return configuration.twoValue;
        }

		if( type == ( RealizerNode.vClass == null ? RealizerNode.vClass = RealizerNode.loadClass( "g.q._V" ) : RealizerNode.vClass ) )
		{
			return configuration.vValue;
        }

		if( type == ( RealizerNode.bhClass == null ? RealizerNode.bhClass = RealizerNode.loadClass( "g.q.Bh" ) : RealizerNode.bhClass ) )
		{
			return configuration.bhValue;
        }

		if( type == ( RealizerNode.psClass == null ? RealizerNode.psClass = RealizerNode.loadClass( "g.q.Ps" ) : RealizerNode.psClass ) )
		{
			return configuration.psValue;
        }

		if( type == ( RealizerNode.dClass == null ? RealizerNode.dClass = RealizerNode.loadClass( "g.q._d" ) : RealizerNode.dClass ) )
		{
			return configuration.dValue;
        }

		if( type == ( RealizerNode.bfClass == null ? RealizerNode.bfClass = RealizerNode.loadClass( "g.q.BF" ) : RealizerNode.bfClass ) )
		{
			return configuration.bfValue;
        }

		if( type == ( RealizerNode.n5Class == null ? RealizerNode.n5Class = RealizerNode.loadClass( "g.q.N5" ) : RealizerNode.n5Class ) )
		{
			return configuration.n5Value;
        }

		if( type == ( RealizerNode.sClass == null ? RealizerNode.sClass = RealizerNode.loadClass( "g.q._S" ) : RealizerNode.sClass ) )
		{
			return configuration.sValue;
        }

		if( type == ( RealizerNode.eClass == null ? RealizerNode.eClass = RealizerNode.loadClass( "g.q.g.e" ) : RealizerNode.eClass ) )
		{
			return configuration.eValue;
        }

        if( type == ( RealizerNode.qrClass == null ? RealizerNode.qrClass = RealizerNode.loadClass( "g.q.qR" ) : RealizerNode.qrClass ) )
		{
			return configuration.qrValue;
        }

        if( type == ( RealizerNode.mlClass == null ? RealizerNode.mlClass = RealizerNode.loadClass( "g.q.ml" ) : RealizerNode.mlClass ) )
		{
			return configuration.listener;
        }

        if( type == ( RealizerNode.eventHandlerClass == null ? RealizerNode.eventHandlerClass = RealizerNode.loadClass( "g.q.y" ) : RealizerNode.eventHandlerClass ) )
		{
			return configuration.eventHandler;
        }

        if( type == ( RealizerNode.gClass == null ? RealizerNode.gClass = RealizerNode.loadClass( "g.q.g_" ) : RealizerNode.gClass ) )
		{
			return configuration.gValue;
        }

        if( type == ( RealizerNode.grClass == null ? RealizerNode.grClass = RealizerNode.loadClass( "g.q.gr" ) : RealizerNode.grClass ) )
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
