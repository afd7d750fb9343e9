/*
 * A RepaintManager that swallows any IndexOutOfBoundsException thrown while painting dirty regions
 * or validating invalid components. A pass that hits one simply ends early. Any other exception
 * still propagates.
 */
package fr.pcsoft.wdjava.ui.utils;

import javax.swing.RepaintManager;

public class 
		SafeRepaintManager 
	extends 
		RepaintManager
{
	@Override
	public void paintDirtyRegions()
	{
		try
		{
			super.paintDirtyRegions();
		}
		catch (IndexOutOfBoundsException e) 
		{
			// Ignored
		}
	}

	@Override
	public void validateInvalidComponents()
	{
		try
		{
			super.validateInvalidComponents();
		}
		catch (IndexOutOfBoundsException e) 
		{
			// Ignored
		}
	}

}
