package fr.pcsoft.wdjava.ext.ui.event;

import fr.pcsoft.wdjava.ext.ui.IWDWindow;

import java.awt.Window;
import java.awt.event.WindowEvent;

/*
  WindowEvent étendu pour permettre de récupérer une fenêtre et son nom
  dans la classe d'extension.
 */

@SuppressWarnings("serial")
public class WDWindowEvent extends WindowEvent {

  private final IWDWindow window;

  public WDWindowEvent(final IWDWindow window, final Window source, final int id, final Window opposite,
      final int oldState, final int newState) {
    super(source, id, opposite, oldState, newState);
    this.window = window;
  }

  public String getFieldName() {
    return window.getName();
  }

  public IWDWindow getField() {
    return window;
  }
}
