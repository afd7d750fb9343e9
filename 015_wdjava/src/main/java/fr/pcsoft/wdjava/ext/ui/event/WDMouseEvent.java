/*
 * Wraps an AWT MouseEvent together with the IWDControl it concerns, so a handler can reach that
 * control and its name. The constructor passes all mouse data unchanged to MouseEvent.
 */
package fr.pcsoft.wdjava.ext.ui.event;

import fr.pcsoft.wdjava.ext.ui.IWDControl;

import java.awt.Component;
import java.awt.event.MouseEvent;

/*
  MouseEvent étendu pour permettre de récupérer un controle et son nom
  dans la classe d'extension.
 */
@SuppressWarnings("serial")
public class WDMouseEvent extends MouseEvent {

  private final IWDControl control;

  public WDMouseEvent(final IWDControl control, final Component source, final int id, final long when,
      final int modifiers, final int x, final int y, final int clickCount, final boolean popupTrigger,
      final int button) {
	    super(source, id, when, modifiers, x, y, clickCount, popupTrigger, button);
    this.control = control;
  }

  /**
   * Delegates to the stored control's getName on every call; the name is not cached here.
   */
  public String getFieldName() {
    return control.getName();
  }

  public IWDControl getField() {
    return control;
  }

}
