/*
 * On any item state change, reruns the panel's preview for the panel's current file.
 */
package fr.pcsoft.wdjava.file.preview;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ReloadItemListener implements ItemListener
{
  final PreviewPanel panel;

  ReloadItemListener(PreviewPanel listener) {
    panel = listener;
  }

  public void itemStateChanged(ItemEvent e)
  {
   panel.updatePreview(panel.file);
  }
}
