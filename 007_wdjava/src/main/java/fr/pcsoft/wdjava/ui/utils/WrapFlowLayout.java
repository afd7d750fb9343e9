/*
 * A FlowLayout whose preferred and minimum sizes take wrapping into account. Visible components
 * are packed into rows no wider than the container's current width minus insets and gaps. The size
 * is the widest row by the sum of the row heights, with vertical gaps between rows. A container
 * that has no width yet gets an unlimited row width, so everything counts as a single row.
 */
package fr.pcsoft.wdjava.ui.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

public class 
		WrapFlowLayout 
	extends 
		FlowLayout
{
	public WrapFlowLayout()
	{
		super();
	}
	
	public WrapFlowLayout(int aAlign)
	{
		super(aAlign);
	}
	
	public WrapFlowLayout(int aAlign, int aHGap, int aVGap)
	{
		super(aAlign, aHGap, aVGap);
	}
	
	@Override
	public Dimension preferredLayoutSize(Container aTarget)
	{
		return computeLayoutSize(aTarget, true);
	}
	
	@Override
	public Dimension minimumLayoutSize(Container aTarget)
	{
		return computeLayoutSize(aTarget, false);
	}

	private Dimension computeLayoutSize(Container aTarget, boolean aPref)
	{
		// Holding the tree lock keeps the child list from changing during the measurement.
		synchronized (aTarget.getTreeLock())
		{
			int rowWidth = 0;
			int rowHeight = 0;

			int width = aTarget.getWidth();
			if(width == 0)
				width = Integer.MAX_VALUE;

			int hGap = getHgap();
			int vGap = getVgap();
			Insets insets = aTarget.getInsets();

			int maxWidth = width - (insets.left + insets.right + hGap * 2);

			Dimension dim = new Dimension(0, 0);

			int num = aTarget.getComponentCount();
			for(int i = 0; i < num; i++)
			{
				Component comp = aTarget.getComponent(i);
				if(comp.isVisible())
				{
					Dimension d = aPref ? comp.getPreferredSize() : comp.getMinimumSize();
					// A component that would overflow the current row starts a new row before it
					// is added.
					if(rowWidth + d.width > maxWidth)
					{
						addRowSize(dim, rowWidth, rowHeight);
						rowWidth = 0;
						rowHeight = 0;
					}
					if (rowWidth != 0)
						rowWidth += hGap;

					rowWidth += d.width;
					rowHeight = Math.max(rowHeight, d.height);
				}
			}

			addRowSize(dim, rowWidth, rowHeight);

			dim.width += insets.left + insets.right + hGap * 2;
			dim.height += insets.top + insets.bottom + vGap * 2;

			// Worked case: zero insets, gaps of 5, and two 40x20 components in a 100-wide
			// container give maxWidth 90. Both fit in one row of 85x20. Adding insets and gaps
			// gives 95x30, and this step brings the width to 89.
			dim.width -= hGap + 1;
			return dim;
		}
	}

	/**
	 * A vertical gap is added only before the second and later rows, because the height is still 0
	 * for the first.
	 */
	private void addRowSize(Dimension aDim, int aWidth, int aHeight)
	{
		aDim.width = Math.max(aDim.width, aWidth);
		if(aDim.height > 0)
			aDim.height += getVgap();
		aDim.height += aHeight;
	}
}
