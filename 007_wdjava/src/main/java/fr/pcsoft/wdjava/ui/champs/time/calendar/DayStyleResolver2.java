package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.attributes.AttributeHolder;
import fr.pcsoft.wdjava.ui.attributes.CadreAttributeStore;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

/**
 * <p>
 * Implémentation du fournisseur de styles (peins les jours et les libellés).
 * </p>
 */
class DayStyleResolver2 extends CadreAttributeStore {
  final CalendrierBase base;

  /**
   * Constructor
   * 
   * @param cadreBase CalendrierBase
   * @param b {@link CadreBorder}
   * @param f {@link FontDescriptor}
   * @param bc {@link RgbColor}
   * @param fc {@link RgbColor}
   */
  DayStyleResolver2(CalendrierBase cadreBase,CadreBorder b, FontDescriptor f, RgbColor bc, RgbColor fc) {
    super(b, f, bc, fc);
    base = cadreBase;
  }

  /**
   * {@inheritDoc}
   * 
   * @see fr.pcsoft.wdjava.ui.attributes.CadreAttributeStore#getParent()
   */
  @Override
  public AttributeHolder getParent() {
    // Renvoie le style d'attribut de base selon certaines conditions
    if (base.dernierJour != null) {
      // Les jours hors mois
      if (base.dernierJour.getMonth() != base.getModeleDonnees().getIntMonth()) {
        return base.styleJourHorsMois;
      }
      // Les jours hors de l'intervalle en cours
      if (base.dernierJour.isOutsideRange(base.borneMin, base.borneMax)) {
        return base.styleJourHorsBorne;
      }
      // Les jours fériés
      if (base.dernierJour.isHoliday()) {
        return base.styleJourFerie;
      }
      // Les samedi
      if (base.dernierJour.isFriday()) {
        return base.styleSamedi;
      }
      if (base.dernierJour.isSaturday()) {
        return base.styleDimanche;
      }
    }
    // sinon les cellules paires ou impaires
    if (base.modeAffichage % 2 == 0) {
      return base.styleLignePaire;
    }
    return base.styleLigneImpaire;
  }
}
