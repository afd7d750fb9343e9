import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

//Fenêtre principale de l'application
public class GWDFFEN_principal extends WDFenetre
{
//Déclaration des groupes
public WDGroupe mWD_GR_formatperso;

 //Contrôles de la fenêtre

//Champ de type Saisie simple
class GWDSAI_perso_largeur extends WDChampSaisieSimple
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // The base initialisation must come first; every setter below assumes the control already
    // exists, and terminerInitialisation at the end closes the sequence.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
     //Groupe contenant le champ
     super.setGroupe(mWD_GR_formatperso);
     //Coordonnées du libellé du champ
     super.setRectLibelle(0,2,105,20);
     //Coordonnées du control principal du champ
     super.setRectCompPrincipal(105,2,43,20);
    //Identifiant unique du champ
    super.setQuid(2328148557737899087L);
    //Checksum
    super.setChecksum("1486714534");
    //Nom du champ
    super.setNom("SAI_perso_largeur");
    //Type du champ
    super.setType(20001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("Largeur en pixels","Width in pixels"));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Cible du glisser-déplacer
    super.setDndCible(0);
    //Source du glisser-déplacer
    super.setDndSource(0);
    // Size code 0, as used by every input field of this window.
    super.setTaille(0);
    //Champ navigable
    super.setNavigable(true);
    //Etat initial du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(89,88);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(148,24);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("",""));
    //Plan
    super.setPlan(1);
    //Cadrage du champ
    super.setCadrageHorizontal(0);
    //Saisie en mode mot de passe
    super.setMotDePasse(false);
    //Type de saisie (pour le clavier de saisie)
    super.setTypeSaisie(0);
    //Masque de saisie
    super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(true);
    //Altitude (ordre de visualisation)
    super.setAltitude(36);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Forme ellipse
    super.setEllipse(0);
    //Texte explicatif
    super.setIndication(WDChaineMultilangue.getString("",""));
    //Bouton calendrier
    super.setBoutonCalendrier(false);
    //Ordre du champ durant la navigation "tab"
    super.setNumTab(2);
    //Mode d'ascenseur
    super.setModeAscenseur(2,2);
    //Défilement horizontal
    super.setDefilementHorizontal(true);
    //Défilement vertical
    super.setDefilementVertical(false);
    //Saisie obligatoire
    super.setSaisieObligatoire(false);
    //Effacement automatique
    super.setEffacementAutomatique(true);
    //Fin de saisie automatique
    super.setFinSaisieAutomatique(false);
    //Lettre d'appel
    super.setLettreAppel(65535);
    //Sélection en affichage
    super.setSelectionEnAffichage(true);
    //NULL si vide
    super.setNullSiVide(false);
    //Champ persistant
    super.setPersistant(false);
    //Masque d'affichage
    super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
    //Retrait gauche
    super.setRetraitGauche(2);
    //Présence du libellé
    super.setPresenceLibelle(true);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),4);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
    //Image de fond du cadre interne
    super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Edt.png",new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},new int[]{4, 4, 4, 4},1,5);
    //Style ascenseur
    super.setStyleAscenseur9Images(14408667,0xFFFFFF,"E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif",0);
    //Style de la saisie
    super.setStyleSaisie(0, 0xFFFFFF, creerPolice("Verdana",-11.0,0));
        // Empty override below, so this input reacts to no events of its own; its value is only
        // read by other code.
        activerEcoute();

    // Kept last so all properties, including the group membership set above, are in place when
    // initialisation completes.
    super.terminerInitialisation();
    }

    /**
     * Intentionally empty: the width input registers no listener.
     */
    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ SAI_perso_largeur

//Champ de type Saisie simple
class GWDSAI_perso_hauteur extends WDChampSaisieSimple
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Same sequence as the width input; the two fields differ only in identifier, checksum, name,
    // label, horizontal position (243 against 89), altitude and tab order.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
     //Groupe contenant le champ
     super.setGroupe(mWD_GR_formatperso);
     //Coordonnées du libellé du champ
     super.setRectLibelle(0,2,105,20);
     //Coordonnées du control principal du champ
     super.setRectCompPrincipal(105,2,43,20);
    //Identifiant unique du champ
    super.setQuid(2328148764036951687L);
    //Checksum
    super.setChecksum("1627336974");
    //Nom du champ
    super.setNom("SAI_perso_hauteur");
    //Type du champ
    super.setType(20001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("Hauteur en pixels","Height in pixels"));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Cible du glisser-déplacer
    super.setDndCible(0);
    //Source du glisser-déplacer
    super.setDndSource(0);
    // Size code 0, matching the width input so both fields render alike.
    super.setTaille(0);
    //Champ navigable
    super.setNavigable(true);
    //Etat initial du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(243,88);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(148,24);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("",""));
    //Plan
    super.setPlan(1);
    //Cadrage du champ
    super.setCadrageHorizontal(0);
    //Saisie en mode mot de passe
    super.setMotDePasse(false);
    //Type de saisie (pour le clavier de saisie)
    super.setTypeSaisie(0);
    //Masque de saisie
    super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(true);
    //Altitude (ordre de visualisation)
    super.setAltitude(37);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Forme ellipse
    super.setEllipse(0);
    //Texte explicatif
    super.setIndication(WDChaineMultilangue.getString("",""));
    //Bouton calendrier
    super.setBoutonCalendrier(false);
    //Ordre du champ durant la navigation "tab"
    super.setNumTab(3);
    //Mode d'ascenseur
    super.setModeAscenseur(2,2);
    //Défilement horizontal
    super.setDefilementHorizontal(true);
    //Défilement vertical
    super.setDefilementVertical(false);
    //Saisie obligatoire
    super.setSaisieObligatoire(false);
    //Effacement automatique
    super.setEffacementAutomatique(true);
    //Fin de saisie automatique
    super.setFinSaisieAutomatique(false);
    //Lettre d'appel
    super.setLettreAppel(65535);
    //Sélection en affichage
    super.setSelectionEnAffichage(true);
    //NULL si vide
    super.setNullSiVide(false);
    //Champ persistant
    super.setPersistant(false);
    //Masque d'affichage
    super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
    //Retrait gauche
    super.setRetraitGauche(2);
    //Présence du libellé
    super.setPresenceLibelle(true);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),4);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
    //Image de fond du cadre interne
    super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Edt.png",new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},new int[]{4, 4, 4, 4},1,5);
    //Style ascenseur
    super.setStyleAscenseur9Images(14408667,0xFFFFFF,"E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif",0);
    //Style de la saisie
    super.setStyleSaisie(0, 0xFFFFFF, creerPolice("Verdana",-11.0,0));
        // No listener is registered here either, so height entry triggers nothing by itself.
        activerEcoute();

    // Must remain after all setters, as in the width input.
    super.terminerInitialisation();
    }

    /**
     * Intentionally empty: the height input registers no listener.
     */
    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ SAI_perso_hauteur

//Champ de type Image
class GWDIMG_Cadre24 extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Base initialisation first; this image has no group, unlike the two inputs, so it is placed
    // directly on the window.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328157023785337947L);
    //Checksum
    super.setChecksum("-2141349611");
    //Nom du champ
    super.setNom("IMG_Cadre24");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(-397,-13);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(26,26);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\cadre24.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\cadre24.png"));
    //Plan
    super.setPlan(1);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(false);
    //Altitude (ordre de visualisation)
    super.setAltitude(38);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        // Images register no listener, so the clickable zone set above raises no handler here.
        activerEcoute();

    // Closes initialisation once every property has been applied.
    super.terminerInitialisation();
    }

    /**
     * Intentionally empty: this image handles no events.
     */
    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_Cadre24

//Champ de type Image
class GWDIMG_Perso24 extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Same layout as IMG_Cadre24 apart from identifier, checksum, name, position, altitude and
    // image file; it starts hidden and at a negative x, so it is not shown until other code moves
    // or reveals it.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328157045269813484L);
    //Checksum
    super.setChecksum("-2131710549");
    //Nom du champ
    super.setNom("IMG_Perso24");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(-426,27);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(26,26);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\perso24.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\perso24.png"));
    //Plan
    super.setPlan(1);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(false);
    //Altitude (ordre de visualisation)
    super.setAltitude(39);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        // No listener, like the other images.
        activerEcoute();

    // Closes initialisation after all properties are applied.
    super.terminerInitialisation();
    }

    /**
     * Intentionally empty: this image handles no events.
     */
    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_Perso24

//Champ de type Image
class GWDIMG_Tv24 extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Starts hidden with a negative x position, like the other 24-pixel images, so it serves as an
    // image holder rather than a visible control.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328163695072770309L);
    //Checksum
    super.setChecksum("-938126384");
    //Nom du champ
    super.setNom("IMG_Tv24");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(-383,20);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(26,26);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\tv24.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\tv24.png"));
    //Plan
    super.setPlan(1);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(false);
    //Altitude (ordre de visualisation)
    super.setAltitude(40);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        // No listener is activated for this image.
        activerEcoute();

    // Closes initialisation after all properties are applied.
    super.terminerInitialisation();
    }

    /**
     * Intentionally empty: this image handles no events.
     */
    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_Tv24

//Champ de type Image
class GWDIMG_autre extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // The only 64-pixel image that starts visible and on screen at 300,247; it sits on plane 6, so
    // it shows only while that plane is displayed.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328171364168121022L);
    //Checksum
    super.setChecksum("1640602755");
    //Nom du champ
    super.setNom("IMG_autre");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(300,247);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(64,64);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\zip64.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\zip64.png"));
    //Plan
    super.setPlan(6);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(true);
    //Altitude (ordre de visualisation)
    super.setAltitude(41);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        // No listener is activated for this image.
        activerEcoute();

    // Closes initialisation after all properties are applied.
    super.terminerInitialisation();
    }

    /**
     * Intentionally empty: this image handles no events.
     */
    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_autre

//Champ de type Image
class GWDIMG_autre_zip extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Uses the same image file as IMG_autre but starts hidden at a negative x position on plane 6.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328171518886790428L);
    //Checksum
    super.setChecksum("1740449541");
    //Nom du champ
    super.setNom("IMG_autre_zip");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(-113,135);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(64,64);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\zip64.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\zip64.png"));
    //Plan
    super.setPlan(6);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(false);
    //Altitude (ordre de visualisation)
    super.setAltitude(42);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        // No listener is activated for this image.
        activerEcoute();

    // Closes initialisation after all properties are applied.
    super.terminerInitialisation();
    }

    /**
     * Intentionally empty: this image handles no events.
     */
    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_autre_zip

//Champ de type Image
class GWDIMG_autre_dossier64 extends WDChampImage
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // Hidden 64-pixel image on plane 6, placed off screen at a negative x like IMG_autre_zip.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328171523192113912L);
    //Checksum
    super.setChecksum("1750805730");
    //Nom du champ
    super.setNom("IMG_autre_dossier64");
    //Type du champ
    super.setType(30001);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("",""));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(0);
    //Champ non navigable
    super.setNavigable(false);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(-118,211);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(64,64);
    //Valeur par défaut du champ
    super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\dossier64.png","E:\\Dev\\Windev\\Projets\\ExampleSoft\\Mac\\Photo Réducteur\\dossier64.png"));
    //Plan
    super.setPlan(6);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(false);
    //Altitude (ordre de visualisation)
    super.setAltitude(43);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Transparence
    super.setTransparence(1);
    //Positionnement de l'image
    super.setPositionImage(1);
    //Symétrie
    super.setSymetrie(0);
    //Lettre d'appel
    super.setLettreAppel(0);
    //Zone de clic
    super.setZoneClicage(true);
    //Orientation EXIF
    super.setOrientationExif(false);
    //Présence du libellé
    super.setPresenceLibelle(false);
    //Style du label
    super.setStyleLibelle(0,creerPolice("Verdana",-11.0,0),-1);
    //Cadre extérieur
    super.setCadreExterieur(1,-1,9800841,1379337,4,4);
        // No listener is activated for this image.
        activerEcoute();

    // Closes initialisation after all properties are applied.
    super.terminerInitialisation();
    }

    /**
     * Intentionally empty: this image handles no events.
     */
    @Override
    public void activerEcoute()
    {
    }

}// Fin du champ IMG_autre_dossier64

//Champ de type Bouton
class GWDBTN_emjysoft extends WDBouton
{
    //Initialisation du contrôle
    @Override
    public void initialiserObjet()
    {
    // The base initialisation runs first so that the setters below overwrite its defaults rather
    // than being overwritten by them.
    super.initialiserObjet();

     //Fenêtre contenant le champ
     super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
    //Identifiant unique du champ
    super.setQuid(2328830072044818048L);
    //Checksum
    super.setChecksum("-1026801604");
    //Nom du champ
    super.setNom("BTN_emjysoft");
    //Type du champ
    super.setType(4);
    //Bulle d'aide
    super.setBulle(WDChaineMultilangue.getString("",""));
    //Libellé du champ
    super.setLibelle(WDChaineMultilangue.getString("www.photo-tools.example","www.photo-tools.example"));
    //Menu contextuel du champ
    super.setMenuContextuelSysteme();
    //Note du champ
    super.setNote(WDChaineMultilangue.getString("",""));
    //Curseur de souris
    super.setCurseurSouris(32649);
    //Champ navigable
    super.setNavigable(true);
    //Etat du champ
    super.setEtatInitial(0);
    //Position initial du composant (en pixels)
    super.setPositionInitiale(113,523);
    //Taille initial du composant (en pixels)
    super.setTailleInitiale(181,20);
    //Plan
    super.setPlan(1);
    //Etats de l'image
    super.setImageEtat(1);
    //Etats de l'image de fond
    super.setImageFondEtat(1);
    //Taille min du champ
    super.setTailleMin(0,0);
    //Taille max du champ
    super.setTailleMax(134217727,134217727);
    //Visibilité initiale
    super.setVisibleInitial(true);
    //Altitude (ordre de visualisation)
    super.setAltitude(44);
    //Ancrage
    super.setAncrageInitial(0,1000,1000,1000,1000);
    //Ordre du champ durant la navigation "tab"
    super.setNumTab(6);
    //Lettre d'appel
    super.setLettreAppel(65535);
    //Type du bouton
    super.setTypeBouton(0);
    //Type d'action par défaut du bouton
    super.setTypeActionPredefinie(0);
    //Taille du halo
    super.setTailleHalo(0,0);
    //Bouton "On-Off" : oui
    super.setBoutonOnOff(true);
    //Dessin du liseré de focus : non
    super.setDessinLisereFocus(false);
    //Position verticale du libellé
    super.setLibelleVAlign(1);
    //Position horizontale du libellé
    super.setLibelleHAlign(0);
    //Présence du libellé
    super.setPresenceLibelle(true);
    //Image du bouton
    super.setImage(WDChaineMultilangue.getString("",""),0,1);
    //Style du label
    super.setStyleLibelleRepos(0xFFFFFF,creerPolice("Verdana",-11.0,4));
    //Style du label au survol
    super.setStyleLibelleSurvol(0xFFFFFF,creerPolice("Verdana",-11.0,4));
    //Style du label enfoncé
    super.setStyleLibelleEnfonce(0xFFFFFF,creerPolice("Verdana",-11.0,4));
    //Style du cadre
    super.setStyleCadreRepos(1,-1,9800841,1379337,4,4);
    //Style du cadre
    super.setStyleCadreSurvol(1,-1,9800841,1379337,4,4);
    //Style du cadre
    super.setStyleCadreEnfonce(1,-1,9800841,1379337,4,4);
    //image de fond
    super.setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
        // Listeners are activated after every property is set and before terminerInitialisation,
        // so a handler can never fire against a half-configured button.
        activerEcoute();

    // Must stay the last call: the setters above only record values, and this step closes the
    // initialisation sequence opened by super.initialiserObjet.
    super.terminerInitialisation();
    }

    /**
     * Runs only because activerEcoute below registers the click listener; removing that
     * registration silently disables this handler.
     */
    @Override
    public void clicSurBoutonGauche()
    {
        // The inherited click handling runs before the link opens, so any framework-side
        // processing of the click completes first; the browser call comes after it.
        super.clicSurBoutonGauche();

        //Ouverture du site dans le navigateur Internet
        GWDCPCOL_divers.fWD_ouvreNavigateurInternet(new WDChaineU("http://www.photo-tools.example/"));
    }

    /**
     * Only this control subscribes to clicks; without this call clicSurBoutonGauche would never be
     * invoked, since every other control leaves activerEcoute empty.
     */
    @Override
    public void activerEcoute()
    {
        // On active l'écoute du clic du bouton gauche de la souris
        super.activerEcouteurClic();
    }

}// Fin du champ BTN_emjysoft
}
