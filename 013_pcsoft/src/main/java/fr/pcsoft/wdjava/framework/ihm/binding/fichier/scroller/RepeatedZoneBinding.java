/*
 * List binding that builds its items as repeated-zone file items when the control is a repeated
 * zone.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller;

import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ItemFichier;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ListeFichierBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeBase;

public class RepeatedZoneBinding
  extends ListFileBinding
{
  public RepeatedZoneBinding(ListeFichierBinding listeFichierBinding)
  {
    super(listeFichierBinding);
  }


  protected Object createItem(int pIndiceEnreg)
  {
    // Each item is an ItemFichier over the zone's file-bound cell values, with its index set to
    // the record. Controls that are not repeated zones fall back to the parent's item.
    if (((Champ) this.champ).isZoneRepetee()) {
      ZoneRepeteeBase lZoneRepetee = (ZoneRepeteeBase)this.champ;
      ItemFichier lItemFichier = new ItemFichier(lZoneRepetee, lZoneRepetee.getValeurCelluleLiaisonFichier(), null);
      lItemFichier.setIndiceItem(pIndiceEnreg, false);
      return lItemFichier;
    }
    return super.createItem(pIndiceEnreg);
  }
}
