package fr.pcsoft.wdjava.framework.ihm.widget.state;

/**
 * Classe g&eacute;rant un composant tridimensionels.
 */
public class SizedWidgetState extends BaseWidgetState {
	private int width	= 0;
	private int height	= 0;
	private int depth	= 0;

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.BaseWidgetState#setWidth(int)
	 */
	@Override
	public void setWidth( int w ) {
		width = w;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.BaseWidgetState#getWidth()
	 */
	@Override
	public int getWidth() {
		return( width );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.BaseWidgetState#setHeight(int)
	 */
	@Override
	public void setHeight( int h ) {
		height = h;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.BaseWidgetState#getHeight()
	 */
	@Override
	public int getHeight() {
		return( height );
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.BaseWidgetState#setDepth(int)
	 */
	@Override
	public void setDepth(int d ) {
		depth = d;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.widget.state.BaseWidgetState#getDepth()
	 */
	@Override
	public int getDepth() {
		return( depth );
	}
}
