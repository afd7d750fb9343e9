/*
 * FlowLayout whose preferred and minimum sizes wrap visible components into rows no wider than the
 * container, so the reported height grows with the row count. Both size methods share
 * computeLayoutSize, which walks the components under the AWT tree lock and passes each finished
 * row to addRowSize.
 */
package fr.pcsoft.wdjava.ui.input;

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
      return this.computeLayoutSize(target, true);
   }

   @Override
   public Dimension minimumLayoutSize(Container target) {
      return this.computeLayoutSize(target, false);
   }

   private Dimension computeLayoutSize(Container target, boolean preferred) {
      synchronized(target.getTreeLock()) {
         int targetWidth = target.getWidth();
         // A container that has not been sized reports width 0; treating that as unlimited puts
         // every component on one row.
         if(targetWidth == 0) {
            targetWidth = Integer.MAX_VALUE;
         }

         int hgap = this.getHgap();
         int vgap = this.getVgap();
         Insets insets = target.getInsets();
         int horizontalInsetsAndGap = insets.left + insets.right + hgap * 2;
         int maxWidth = targetWidth - horizontalInsetsAndGap;
         Dimension dimension = new Dimension(0, 0);
         int rowWidth = 0;
         int rowHeight = 0;
         int componentCount = target.getComponentCount();

         for(int i = 0; i < componentCount; ++i) {
            Component component = target.getComponent(i);
            if(component.isVisible()) {
               Dimension componentDimension = preferred ? component.getPreferredSize() : component.getMinimumSize();
               // The gap is not counted in this check. With maxWidth 100, hgap 5 and widths 60,
               // 30, 40, the first row becomes 60 + 5 + 30 = 95, and 40 starts a second row.
               if(rowWidth + componentDimension.width > maxWidth) {
                  this.addRowSize(dimension, rowWidth, rowHeight);
                  rowWidth = 0;
                  rowHeight = 0;
               }

               if(rowWidth != 0) {
                  rowWidth += hgap;
               }

               rowWidth += componentDimension.width;
               rowHeight = Math.max(rowHeight, componentDimension.height);
            }
         }

         // Closes the last row, which is empty when no component is visible; insets and outer gaps
         // are then added.
         this.addRowSize(dimension, rowWidth, rowHeight);
         dimension.width += horizontalInsetsAndGap;
         dimension.height += insets.top + insets.bottom + vgap * 2;
         dimension.width -= hgap + 1;

         return dimension;
      }
   }

   private void addRowSize(Dimension dimension, int rowWidth, int rowHeight) {
      dimension.width = Math.max(dimension.width, rowWidth);
      // vgap goes only between rows once some height is recorded, so a first row of height 0 adds
      // no gap before the next.
      if(dimension.height > 0) {
         dimension.height += this.getVgap();
      }

      dimension.height += rowHeight;
   }
}
