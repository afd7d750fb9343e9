import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Each nested class below configures one field of this window. Every field goes through the same
 * sequence: base initialisation, attach to the window, set properties, enable listening, then
 * finish.
 */
@SuppressWarnings("all")
public class GWDFFEN_principal extends WDFenetre
{
    /**
     * Single-line sender field. It is the only one of the four single-line fields marked
     * persistent, so only its value is set up to be kept between uses.
     */
    class GWDSAI_expediteur extends WDChampSaisieSimple
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            // Base initialisation runs first so the property setters below act on an object
            // already prepared by the parent class.
            super.initialiserObjet();
            // The field is attached to the enclosing window instance before any geometry or style
            // is applied.
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            // The label takes the first 60 pixels. The input area starts at x = 60 and is 315
            // wide, so 60 + 315 = 375, which matches the initial width set further down. If either
            // width changes, the total must change with it.
            super.setRectLibelle(0, 2, 60, 20);
            super.setRectCompPrincipal(60, 2, 315, 20);
            super.setQuid(2326321881921306263L);
            super.setChecksum("1030488980");
            super.setNom("SAI_expediteur");
            super.setType(20001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            // The multilingual strings take the French text first and the English text second, as
            // in "De" / "From".
            super.setLibelle(WDChaineMultilangue.getString("De","From"));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // The sender field sits at y = 96 and the recipient field at y = 126. That 30-pixel
            // step is repeated between the copy and subject fields, at 161 and 191.
            super.setPositionInitiale(16,96);
            super.setTailleInitiale(375,24);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(5);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setTailleMin(0,0);
            // 134217727 is 2^27 - 1. It is used on every field as the upper size bound in both
            // directions.
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            // Altitude runs 25 to 30 across the image and the five input fields, one value each,
            // so no two fields share a layer.
            super.setAltitude(26);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication(WDChaineMultilangue.getString("",""));
            super.setBoutonCalendrier(false);
            // Tab numbers run 12 to 16 in the order sender, recipient, copy, subject, message.
            // Keyboard focus follows that order, so a new field must be given a number inside this
            // sequence.
            super.setNumTab(12);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            // Only this field is persistent. The recipient, copy, subject and message fields all
            // pass false.
            super.setPersistant(true);
            super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
            super.setRetraitGauche(2);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),4);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
            super.setStyleAscenseur9Images(14408667,16777215,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_H.gif",0);
            super.setStyleSaisie(0, 16777215, creerPolice("Verdana",-11.000000,0));
            // Listening is enabled after every property is set and before initialisation is
            // finished. The override below is empty, so this field registers no event handlers.
            activerEcoute();
            // Finishing initialisation must come last, after every setter has run.
            super.terminerInitialisation();
        }

        /**
         * This empty override means the field reacts to no events of its own.
         */
        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Single-line recipient field. It has the same layout as the sender field, one row lower and
     * not persistent.
     */
    class GWDSAI_destinataire extends WDChampSaisieSimple
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            // The same split as the sender field: 60 + 315 = 375 pixels in total.
            super.setRectLibelle(0, 2, 60, 20);
            super.setRectCompPrincipal(60, 2, 315, 20);
            super.setQuid(2326321993655821570L);
            super.setChecksum("1095854617");
            super.setNom("SAI_destinataire");
            super.setType(20001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("A","To"));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(16,126);
            super.setTailleInitiale(375,24);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(5);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(27);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication(WDChaineMultilangue.getString("",""));
            super.setBoutonCalendrier(false);
            super.setNumTab(13);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            // Not persistent, so a recipient value is not kept between uses.
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
            super.setRetraitGauche(2);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),4);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
            super.setStyleAscenseur9Images(14408667,16777215,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_H.gif",0);
            super.setStyleSaisie(0, 16777215, creerPolice("Verdana",-11.000000,0));
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * This empty override means the field reacts to no events of its own.
         */
        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Single-line copy field. It is wider than the sender and recipient fields and is the only
     * field with placeholder text.
     */
    class GWDSAI_destinataire_copy extends WDChampSaisieSimple
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 60, 20);
            // The input area is 583 wide after the 60-pixel label, so 60 + 583 = 643. This matches
            // the initial width and the width of the subject and message fields.
            super.setRectCompPrincipal(60, 2, 583, 20);
            super.setQuid(2326377630395944735L);
            super.setChecksum("829638352");
            super.setNom("SAI_destinataire_copy");
            super.setType(20001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("Copie \u00e0","Copy to"));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(16,161);
            super.setTailleInitiale(643,24);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(5);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(28);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            // The placeholder tells the user that several addresses go in one string separated by
            // ";". Nothing in this class splits or checks that string.
            super.setIndication(WDChaineMultilangue.getString("s\u00e9par\u00e9 par des ;","separated by ;"));
            super.setBoutonCalendrier(false);
            super.setNumTab(14);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
            super.setRetraitGauche(2);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),4);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
            super.setStyleAscenseur9Images(14408667,16777215,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_H.gif",0);
            super.setStyleSaisie(0, 16777215, creerPolice("Verdana",-11.000000,0));
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * This empty override means the field reacts to no events of its own.
         */
        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Single-line subject field, with the same 643-pixel width as the copy field.
     */
    class GWDSAI_sujet extends WDChampSaisieSimple
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 60, 20);
            // The split is 60 + 583 = 643, the same as the copy field.
            super.setRectCompPrincipal(60, 2, 583, 20);
            super.setQuid(2326322049555749170L);
            super.setChecksum("1161207382");
            super.setNom("SAI_sujet");
            super.setType(20001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("Sujet","Subject"));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(16,191);
            super.setTailleInitiale(643,24);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(5);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(29);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication(WDChaineMultilangue.getString("",""));
            super.setBoutonCalendrier(false);
            super.setNumTab(15);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
            super.setRetraitGauche(2);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),4);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
            super.setStyleAscenseur9Images(14408667,16777215,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_H.gif",0);
            super.setStyleSaisie(0, 16777215, creerPolice("Verdana",-11.000000,0));
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * This empty override means the field reacts to no events of its own.
         */
        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Multi-line message body. It is the only input field whose label sits above the text rather
     * than to its left.
     */
    class GWDSAI_message extends WDChampSaisieMultiLigne
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            // The label spans the full 643-pixel width on a 15-pixel row at the top. The text area
            // starts just below it at y = 15.
            super.setRectLibelle(0, 0, 643, 15);
            super.setRectCompPrincipal(0, 15, 643, 262);
            super.setQuid(2326322174175103031L);
            super.setChecksum("1226517546");
            super.setNom("SAI_message");
            super.setType(20001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("Message","Message"));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(16,223);
            super.setTailleInitiale(643,279);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(5);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(30);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication(WDChaineMultilangue.getString("",""));
            super.setBoutonCalendrier(false);
            super.setNumTab(16);
            // The scroll settings are the reverse of the single-line fields. Here horizontal
            // scrolling is off and vertical scrolling is on, so long lines wrap and the body
            // scrolls down.
            super.setModeAscenseur(2,1);
            super.setDefilementHorizontal(false);
            super.setDefilementVertical(true);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
            super.setRetraitGauche(2);
            super.setPresenceLibelle(true);
            // The last argument is 0 here but 4 on the single-line fields, since this label is
            // laid out above the text rather than beside it.
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),0);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},1,5);
            super.setStyleAscenseur9Images(14408667,16777215,"E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Scroll_H.gif",0);
            super.setStyleSaisie(0, 16777215, creerPolice("Verdana",-11.000000,0));
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * This empty override means the field reacts to no events of its own.
         */
        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Image field at the top right. It starts at x = 459 and is 200 wide, so it ends at 659. That
     * is the same right edge as the 643-wide fields placed at x = 16.
     */
    class GWDIMG_Recadrage extends WDChampImage
    {
        /**
         * Initialise l'objet WLangage.<br>
         * L'initialisation de l'objet est celle présente dans l'éditeur WinDev.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
            super.setQuid(2328090568287136561L);
            super.setChecksum("-1610595462");
            super.setNom("IMG_Recadrage");
            // Its type is 30001, while the input fields use 20001.
            super.setType(30001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("",""));
            super.setMenuContextuelSysteme();
            super.setNote(WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            // The image is not navigable and has no shortcut letter (0), so keyboard focus never
            // stops on it.
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(459,6);
            super.setTailleInitiale(200,139);
            // The initial value is the path of the image file to display, given identically for
            // both languages.
            super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\logo.png","E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\logo.png"));
            // The image is on plan 1, while the input fields are on plan 5.
            super.setPlan(1);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(25);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setTransparence(1);
            super.setPositionImage(3);
            super.setSymetrie(0);
            super.setLettreAppel(0);
            super.setZoneClicage(true);
            super.setOrientationExif(false);
            // No label is shown for the image, so the label style's -1 placement has no visible
            // effect.
            super.setPresenceLibelle(false);
            super.setStyleLibelle(0,creerPolice("Verdana",-11.000000,0),-1);
            super.setCadreExterieur(1,-1,9800841,1379337,4,4);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * This empty override means the image reacts to no events of its own.
         */
        @Override
        public void activerEcoute()
        {
        }
    }

}
