package app.diagram;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.Timer;

/** While pressing and holding the mousebutton the specified action is repeated.<br/>
* The delays can be overridden by Number client properties of the component.
*/
class AutoRepeatMouseListener implements MouseListener {
	/**
	 * Fires the action after initialDelay ms, then every delay ms, until the button is released.
	 */
	Timer timer;
	private final Action action;
	private final String delayKey;
	private final String initialDelayKey;
	private final int delay;
	private final int initialDelay;
	private final ControlComponent component;

	/** Same as calling the full constructor with null for both delay keys */
	public AutoRepeatMouseListener(ControlComponent owner, Action action) {
		this(owner, action, null, null);
	}


	/** The action's timer gets started/stopped as soon as the mouse button gets pressed/released on the component.<br/>
	 * The delay keys can be <tt>null</tt> and are only used if these keys are set as client properties in the provided component.<br>
	 * Otherwise a delay of 60 ms and an initial delay of 300 ms are used.
	 * @see javax.swing.Timer#Timer(int, ActionListener)
	 * @see javax.swing.Timer#setInitialDelay(int)
	 * @see javax.swing.Timer#setDelay(int)
	 */
	public AutoRepeatMouseListener(ControlComponent owner, Action action, String delayProp, String initialDelayProp) {
		component = owner;
		delay=60;
		initialDelay=300;
		
		this.action = action;
		delayKey = delayProp;
		initialDelayKey = initialDelayProp;
		timer = new Timer(delay, action);
		timer.setInitialDelay(initialDelay);
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		//override the default settings if they are set in the component
		//speed
		if(delayKey!=null && delayKey.trim().length()>0){
			Object p = component.getClientProperty(delayKey);
			if(p!=null && p instanceof Number)
				timer.setDelay(((Number) p).intValue());
		}
		//initial delay
		if(initialDelayKey!=null && initialDelayKey.trim().length()>0){
			Object p = component.getClientProperty(initialDelayKey);
			if(p!=null && p instanceof Number)
				timer.setInitialDelay(((Number) p).intValue());
		}
		timer.start();
	}

	public void mouseClicked(MouseEvent e) {
		// A click runs the action once more on top of any timer firings, so the action must accept
		// a null event.
		action.actionPerformed(null);
	}

	public void mouseReleased(MouseEvent e) {
		timer.stop();
	}

}
