/*
 * Declares the common contract for POO objects by combining four component interfaces and adding
 * string conversion of members, a size query and propagation of a Presentation with a root flag.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.CoreComponent;
import fr.pcsoft.wdjava.core.application.ApplicationComponent;
import fr.pcsoft.wdjava.core.components.Component;
import fr.pcsoft.wdjava.ui.champs.Presentation;

/**
 * Interface commune des objets POO
 */
public interface WDPooObject
    extends PooComponent, Component, CoreComponent, ApplicationComponent {

    public String membresVersChaine(String strExclusions);

    public void chaineVersMembre(String[] strTabCaracteres);

    public int getSizeOf();

    public void propagatePresentation(Presentation presentation, boolean bRoot);

}
