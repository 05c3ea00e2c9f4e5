/*
 * Swing action that hands the graph's selected elements to the editor's copy and stores where they
 * sat, so the paste action can place them later. It stays disabled while the selection is empty.
 */
package app.diagram;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import g.base.ElementCursor;
import g.util.BoundsUtil;

final class CopyAction extends AbstractAction implements
     PropertyChangeListener {
     
     private final GraphEditor owner;

     CopyAction( GraphEditor owner )
     {
          super( "Copy" );
          this.owner = owner;
          
          // The enabled state starts from the current selection and is then kept in step by
          // propertyChange.
          setEnabled( !owner.isSelectionEmpty( ) );
          owner.addSelectionListener( this );
     }

     public void actionPerformed( ActionEvent e )
     {
          GraphModel graph = owner.getGraph( );
          
          // Copying and the paste-location update run inside one batch, which is closed by
          // endBatch after refresh.
          graph.startBatch( );
          final ElementCursor selection = graph.selectedElements( );
          
          owner.copy( graph, selection );

          // compute the bounds of the copied elements
          selection.reset( );
          final Rectangle2D bounds = BoundsUtil.getBounds( graph, selection );

          // The top-left corner of the copied bounds is stored under PASTE_LOCATION on the paste
          // action.
          owner.getPasteAction( ).putValue( "PASTE_LOCATION", owner.createLocation( bounds.getX( ), bounds.getY( ) ) );

          graph.refresh( );
          graph.endBatch( );
     }	
    
     public void propertyChange( PropertyChangeEvent evt )
     {
          if( evt.getPropertyName( ).equals( "selectionEmpty" ) )
          {
               // The action is enabled only when the new selectionEmpty value equals FALSE.
               setEnabled( evt.getNewValue( ).equals( Boolean.FALSE ) );
          }
     }
    
}
