package fr.pcsoft.wdjava.framework.ihm.widget.state;

/**
 * Classe de base pour l'&eacute;tat des composants.
 */
public class BaseWidgetState implements WidgetState {
	private int position		= 0;

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.WidgetState#getPosition()
	 */
	@Override
	public int getPosition() {
		return( position );
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.WidgetState#setPosition(int)
	 */
	@Override
	public void setPosition( int position ) {
		this.position = position;
	}
	
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.WidgetState#getWidth()
	 */
	@Override
	public int getWidth() {
		return( 0 );
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.WidgetState#setWidth(int)
	 */
	@Override
	public void setWidth( int width ) {}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.WidgetState#getHeight()
	 */
	@Override
	public int getHeight() {
		return( 0 );
	}	
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.WidgetState#getDepth()
	 */
	@Override
	public int getDepth() {
		return( 0 );
	}
		
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.WidgetState#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		return( false );
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.WidgetState#setHeight(int)
	 */
	@Override
	public void setHeight( int height ) {}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.WidgetState#setEnabled(boolean)
	 */
	@Override
	public void setEnabled( boolean enable) {}	

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.WidgetState#setDepth(int)
	 */
	@Override
	public void setDepth( int depth ) {}
}
