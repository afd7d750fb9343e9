package fr.pcsoft.wdjava.ext.ui.event;

import fr.pcsoft.wdjava.ext.ui.IWDControl;

import java.awt.Component;
import java.awt.event.KeyEvent;

/*
 KeyEvent étendu pour permettre de récupérer un controle et son nom
 dans la classe d'extension.
 */
@SuppressWarnings("serial")
public class WDKeyEvent extends KeyEvent {

  private final IWDControl control;

  public WDKeyEvent(final IWDControl control, final Component source, final int id, final long when,
      final int modifiers, final int keyCode, final char keyChar) {
	    super(source, id, when, modifiers, keyCode, keyChar);
    this.control = control;
  }

  public String getFieldName() {
    return control.getName();
  }

  public IWDControl getField() {
    return control;
  }

}
