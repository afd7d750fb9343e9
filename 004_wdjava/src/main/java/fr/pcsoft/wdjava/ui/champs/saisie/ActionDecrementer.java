package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action de décrémentation d'un jour de la date affichée dans un champ de saisie.
 */
class ActionDecrementer extends AbstractAction
{

   final ChampSaisieTexte champ;

   /**
    * Constructeur.
    * @param p_champ Le champ de saisie parent.
    */
   ActionDecrementer( ChampSaisieTexte p_champ )
   {
      super();
      champ = p_champ;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed( ActionEvent p_ae )
   {
      WDObjet wd = champ.getValeur();
      if( !wd.isDate() )
      {
         wd = new WDDate( wd );
      }

      wd.opDecProp( EWDPropriete.PROP_JOUR,
                    new WDEntier4( 1 ) );

      champ.setValeurConservantSelection( wd.getString() );
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isEnabled()
   {
      return champ.typeSaisie.getInt() == 2;
   }
}
