/*
 * Swing action that forwards each trigger to its node editor, which executes command 0 with the
 * context it derives from the event.
 */
package app.diagram;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class NodeAction extends AbstractAction {

    private final NodeEditor owner;
    
    NodeAction( NodeEditor owner, String name )
    {
        super( name );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        owner.execute( (byte)0, owner.getContext( e ) );
    }


}
