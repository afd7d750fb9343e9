package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.TextInput;

/**
 * Cette inteface définit un champ saisie pouvant avoir un masque de saisie.
 */
public interface ChampSaisieMasquable extends TextInput
{
   /**
    * Indique si le champ a un masque de saisie.
    * @return <code>boolean</code> définissant si le champ a un masque de saisie ou pas.
    */
   public abstract boolean isAvecMasqueDeSaisie();
}
