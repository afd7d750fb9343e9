/*
 * Checkbox editor panel that passes every mouse event to the table's click handler and draws a
 * black dashed rectangle over its area.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicGraphicsUtils;

@SuppressWarnings("serial")
class DashedBorderPanel extends JPanel {
    final CheckBoxCellEditor outer;

    DashedBorderPanel(CheckBoxCellEditor editor)
    {
        super();
        outer = editor;
    }

    protected void processMouseEvent(MouseEvent mouseevent)
    {
        super.processMouseEvent(mouseevent);
        outer.table.gestionClicSouris(mouseevent);
    }

    protected void paintComponent(Graphics graphics)
    {
        super.paintComponent(graphics);
        // Saves and restores the graphics color so later painting is not left in black.
        Color color = graphics.getColor();
        graphics.setColor(Color.black);
        BasicGraphicsUtils.drawDashedRect(graphics, 0, 0, getWidth() - 1, getHeight());
        graphics.setColor(color);
    }
}
