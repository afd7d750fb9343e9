/*
 * Viewport whose reported height covers every file row, nbLignes times hauteurLigne (500 rows of
 * 16 pixels gives 8000), while the view itself never moves vertically. The vertical position it
 * reports is the scroll bar value, except while the thumb is being dragged.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JViewport;

class  FichierViewport extends JViewport {
  
  final private FichierComboBinding binding;
  
  FichierViewport(FichierComboBinding binding) {
    this.binding = binding;
  }
  
  @Override
  public Dimension getViewSize() {
    Dimension dim = super.getViewSize();
    dim.height = binding.nbLignes * binding.hauteurLigne;
    return dim;
  }
  
  @Override
  public void setViewPosition(Point p) {
    p.y = 0;
    super.setViewPosition(p);
  }
  
  @Override
  public Point getViewPosition() {
    Point p = super.getViewPosition();
    if (binding.scrollPane!=null && !binding.scrollPane.getVerticalScrollBar().getValueIsAdjusting()) {
      p.y = binding.scrollPane.getVerticalScrollBar().getValue();
    }
    return p;
  }
};
