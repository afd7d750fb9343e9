/*
 * FlowLayout whose preferred and minimum sizes account for wrapping. computeLayoutSize places the
 * visible components in rows no wider than the container's current width minus its insets and two
 * horizontal gaps. It starts a new row when the next component would overflow, and sums the row
 * heights with vertical gaps between them. addRow folds each finished row into the running size.
 */
package fr.pcsoft.wdjava.ui.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

public class WrapFlowLayout extends FlowLayout {
  public WrapFlowLayout() {
  }

  public WrapFlowLayout(int align) {
    super(align);
  }

  public WrapFlowLayout(int align, int hgap, int vgap) {
    super(align, hgap, vgap);
  }

  @Override
public Dimension preferredLayoutSize(Container target) {
    return computeLayoutSize(target, true);
  }

  @Override
public Dimension minimumLayoutSize(Container target) {
    return computeLayoutSize(target, false);
  }

  private Dimension computeLayoutSize(Container target, boolean preferred) {
    synchronized (target.getTreeLock()) {
      int allowedWidth = target.getWidth();

      // Before the container has a width, all components fit on one row.
      if (allowedWidth == 0) {
        allowedWidth = Integer.MAX_VALUE;
      }

      int hgap = getHgap();
      int vgap = getVgap();
      Insets insets = target.getInsets();
      int horizontalInsetsAndGap = insets.left + insets.right + (hgap * 2);
      int maxWidth = allowedWidth - horizontalInsetsAndGap;
      Dimension dim = new Dimension(0, 0);
       int rowWidth = 0;
      int rowHeight = 0;

      int nbrComponents = target.getComponentCount();

      for (int i = 0; i < nbrComponents; i++) {
        Component m = target.getComponent(i);

        if (m.isVisible()) {
          Dimension d = preferred ? m.getPreferredSize() : m.getMinimumSize();

          // Example: hgap 5, no insets, width 60 gives maxWidth 50; two 30-wide components need 60
          // > 50, so the second starts a new row.
          if (rowWidth + d.width > maxWidth) {
             addRow(dim, rowWidth, rowHeight);
             rowWidth = 0;
             rowHeight = 0;
          }

          if (rowWidth != 0) {
            rowWidth += hgap;
          }

          rowWidth += d.width;
          rowHeight = Math.max(rowHeight, d.height);
        }
      }

      addRow(dim, rowWidth, rowHeight);

      dim.width += horizontalInsetsAndGap;
      dim.height += insets.top + insets.bottom + vgap * 2;

      // In that example the result width is 30 + 10 - 6 = 34.
      dim.width -= (hgap + 1);

      return dim;
    }
  }

  private void addRow(Dimension dim, int rowWidth, int rowHeight) {
    dim.width = Math.max(dim.width, rowWidth);

    // A gap goes only between rows, never above the first one.
    if (dim.height > 0) {
      dim.height += getVgap();
    }

    dim.height += rowHeight;
  }
}
