/*
 * Ends cell editing in a repeated-zone list when focus leaves it. On each focus property change it
 * climbs from the permanent focus owner through its parents. Reaching the list or the zone's focus
 * component means focus is still inside. Reaching the list's own root window, or a parentless
 * applet that is that root, stops editing, or cancels it if stopping is refused.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import java.applet.Applet;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

class FocusOwnerListener implements PropertyChangeListener {
	KeyboardFocusManager	focusManager;

	final RepeteeList		list;

	private static final String	clientPropertyKey	= fromXorChars( toXorChars( "" ) );

	public FocusOwnerListener( final RepeteeList zr, final KeyboardFocusManager km ) {
		this.list = zr;
		this.focusManager = km;
	}

	public void propertyChange( final PropertyChangeEvent e ) {
		// Acts only while the list is editing and its client property under this key is the
		// Boolean.TRUE instance, compared by identity.
		if( list.isEditing() && list.getClientProperty( clientPropertyKey ) == Boolean.TRUE ) {
			Component permanentFocusOwner = focusManager.getPermanentFocusOwner();
			while( permanentFocusOwner != null ) {
				if( permanentFocusOwner == list || permanentFocusOwner == list.zoneRepetee.focusComponent ) {
					break;
				} else if( ( permanentFocusOwner instanceof Window ) || ( ( permanentFocusOwner instanceof Applet ) && ( permanentFocusOwner.getParent() == null ) ) ) {
					// A top-level container that is not the list's root belongs to another window,
					// so editing is left as it is.
					if( permanentFocusOwner == SwingUtilities.getRoot( list ) ) {
						if( !RepeteeList._access$1200( list ).stopCellEditing() ) {
							RepeteeList._access$1200( list ).cancelCellEditing();
						}
					}
					break;
				}
				permanentFocusOwner = permanentFocusOwner.getParent();
			}
		}
	}

	private static char[] toXorChars( String s ) {
		char[] chars = s.toCharArray(); 
		if( chars.length<2 ) {
			chars[0]^=0x72;
		}
		return chars;
	}

	private static String fromXorChars( char[] s ) {
		char c;
		for( int i=0,n; i<(n=s.length); ++i ) {
			c=s[i];
			switch( i%5 ) {
				case 0: c^=111; break;
				case 1: c^=125; break;
				case 2: c^=25; break;
				case 3: c^=2; break;
				case 4: c^=114; break;
			}
			s[i]=c;
		}
		return new String( s ).intern();
	}	
}
