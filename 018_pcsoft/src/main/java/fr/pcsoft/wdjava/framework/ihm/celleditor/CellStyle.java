/*
 * Holds a cell's foreground and background colours, font and integer alignment, starting as null
 * or 0, behind plain getters and setters; the table reference passed in is kept as owner.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import java.awt.Color;
import java.awt.Font;

class CellStyle {

  private Color foreground;

  private Color background;

  private Font font;

  private int alignment;

  private final DebugFlags owner;

  CellStyle(final DebugFlags table) {
    owner = table;
    foreground = null;
    background = null;
    font = null;
    alignment = 0;

  }

  /**
   * Clears the colours and font back to null but leaves the alignment value unchanged.
   */
  public void reset() {
    this.foreground = null;
    this.background = null;
    this.font = null;
  }

  public final void setForeground(Color color) {
    this.foreground = color;
  }

  public final Color getForeground() {
    return foreground;
  }

  public final void setBackground(Color color) {
    this.background = color;
  }

  public final Color getBackground() {
    return background;
  }

  public final void setFont(Font font) {
    this.font = font;
  }

  public final Font getFont() {
    return font;
  }

  public final void setAlignment(final int alignment) {
    this.alignment = alignment;
  }

  public final int getAlignment() {
    return alignment;
  }

}
