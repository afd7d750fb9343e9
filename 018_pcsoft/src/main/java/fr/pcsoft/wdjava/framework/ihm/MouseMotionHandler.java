package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseMotionAdapter;

/**
 * Mouse motion event listener attached to an option component.
 * <p>
 * This class overrides no event of {@link MouseMotionAdapter}.
 * </p>
 *
 * @see MouseMotionAdapter
 * @see AbstractCheckOption
 */
class MouseMotionHandler extends MouseMotionAdapter
{
	/**
	 * Since no adapter method is overridden, registering this handler changes no behaviour.
	 */
	private final AbstractCheckOption m_champ;

	/**
	 * Constructs a new MouseMotionHandler for the specified option.
	 *
	 * @param champ the option this handler is attached to
	 */
	MouseMotionHandler( AbstractCheckOption champ )
	{
		super();
		m_champ = champ;
	}
}
