/*
 * Operations a text component offers: setting its internal value, reading shown text and selection
 * bounds, and selecting everything.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface TextComponent {
    public void modifValeurInterne(String _texte);
    public boolean isFinSaisieAutomatique();
    public String getTexteAffiche();
    public int getDebutSelection() ;
    public int getFinSelection() ;
    public void selectionnerTout() ;
}
