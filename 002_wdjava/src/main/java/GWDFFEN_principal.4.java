import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFFEN_principal extends WDFenetre
{
	// ------------------------------------------------------------------------------------
	// Déclaration des zones répétées direct
	// ------------------------------------------------------------------------------------
	public GWDZR_Photo mWD_ZR_Photo;

	// ------------------------------------------------------------------------------------
	// WDImage - GWDIMG_Moins24 (Image moins)
	// ------------------------------------------------------------------------------------
	class GWDIMG_Moins24 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de l'image moins*/
			super.initialiserObjet();
			// Each control attaches itself to the enclosing window before any other property is
			// set. The later setters and terminerInitialisation run against that window.
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327080514832162878L);
			super.setChecksum("983130596");
			super.setNom("IMG_Moins24");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("Tout d\u00E9s\u00E9lectionner", "Deselect All"));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuel(null);
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(32649);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(113, 304);
			super.setTailleInitiale(26, 26);
			super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\moins24.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\moins24.png"));
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			// Altitudes run from 16 to 24 across these controls with no repeats, which fixes their
			// stacking order. Reusing a value would make the overlap order between two controls
			// ambiguous.
			super.setAltitude(16);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			// The click listener must be registered before terminerInitialisation. Without
			// activerEcouteurClic, clicSurBoutonGauche below is never called.
			activerEcoute();
			// terminerInitialisation is called last, after every property and the listener are in
			// place.
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first, then the deselect-all logic runs on top of it.
			super.clicSurBoutonGauche();
			/* Décoche tout*/
			IWDParcours parcours=null;
			try
			{
				// The traversal is opened inside the try so that the finally block can close it.
				// Because parcours starts as null, a failure inside pourTout itself skips
				// finParcours instead of calling it on nothing.
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("photo"),WDAPIHF.getRubriqueSansCasseNiAccent("idphoto"),true);
				while (parcours.testParcours())
				{
					/* Coche modifié*/
					WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").setValeur(false);
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("photo"));
				}
			}
			finally
			{
				// The traversal is ended even when a read or write in the loop throws, so an error
				// on one record does not leave the file traversal open.
				if(parcours != null)
				{
					parcours.finParcours();
				}
			}
			// The refresh runs only after the traversal has ended, so the repeated zone shows the
			// file as the loop left it. With an empty file the loop body never runs, but the zone
			// is still refreshed. Unlike the select-all and delete handlers, this call passes no
			// "Reset" argument.
			WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFFEN_principal.this.mWD_ZR_Photo);
			
		}

	}

	// ------------------------------------------------------------------------------------
	// WDImage - GWDIMG_Plus24 (Image plus)
	// ------------------------------------------------------------------------------------
	class GWDIMG_Plus24 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de l'image plus*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327080523427801837L);
			super.setChecksum("988834965");
			super.setNom("IMG_Plus24");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("Tout s\u00E9lectionner", "Select all"));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuel(null);
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(32649);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(83, 304);
			super.setTailleInitiale(26, 26);
			super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\plus24.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\plus24.png"));
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			// Registers the click listener; this is the same requirement as IMG_Moins24.
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			/* Coche tout*/
			IWDParcours parcours=null;
			try
			{
				// This handler mirrors the deselect-all handler on IMG_Moins24. The only
				// differences are that it writes true instead of false and refreshes with "Reset".
				// Keep the two in step when changing either one.
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("photo"),WDAPIHF.getRubriqueSansCasseNiAccent("idphoto"),true);
				while (parcours.testParcours())
				{
					/* Coche modifié*/
					WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").setValeur(true);
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("photo"));
				}
			}
			finally
			{
				if(parcours != null)
				{
					// The traversal is always closed, whether the loop finished or threw partway
					// through. Records updated before a failure keep their new value.
					parcours.finParcours();
				}
			}
			// "Reset" is passed as a second argument to the refresh. The delete handler uses the
			// same call, while the deselect-all handler uses the plain form.
			WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFFEN_principal.this.mWD_ZR_Photo, new WDChaineU("Reset"));
			
		}

	}

	// ------------------------------------------------------------------------------------
	// WDImage - GWDIMG_corbeil (Image corbeille)
	// ------------------------------------------------------------------------------------
	class GWDIMG_corbeil extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de l'image corbeille*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327081184877494921L);
			super.setChecksum("1013564619");
			super.setNom("IMG_corbeil");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("Supprimer la s\u00E9lection", "Delete selected"));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuel(null);
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(32649);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(625, 296);
			super.setTailleInitiale(34, 34);
			super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\78_32x32.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\78_32x32.png"));
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			// Registers the click listener. Without it the delete handler below never runs.
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the deletion loop.
			super.clicSurBoutonGauche();
			/* Supprime les photos cochées*/
			IWDParcours parcours=null;
			try
			{
				// Every record is visited, but only records whose coche field is true are removed.
				// Records with coche false are left unchanged, and an empty file deletes nothing.
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("photo"),WDAPIHF.getRubriqueSansCasseNiAccent("idphoto"),true);
				while (parcours.testParcours())
				{
					/* Coche vrai*/
					if(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").opEgal(true))
					{
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("photo"));
					}
				}
			}
			finally
			{
				if(parcours != null)
				{
					// The traversal is closed even if a deletion throws. Records already deleted
					// before the failure stay deleted.
					parcours.finParcours();
				}
			}
			// The zone is redrawn after all deletions, so removed photos disappear from the
			// display in one refresh rather than one by one.
			WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFFEN_principal.this.mWD_ZR_Photo, new WDChaineU("Reset"));
			
		}

	}

	// ------------------------------------------------------------------------------------
	// WDImage - GWDIMG_indicateur (Image indicateur)
	// ------------------------------------------------------------------------------------
	class GWDIMG_indicateur extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de l'image indicateur*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327738898927851985L);
			super.setChecksum("952234563");
			super.setNom("IMG_indicateur");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(316, 378);
			super.setTailleInitiale(32, 32);
			super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\ANI_Indicator32.gif", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00E9ducteur\\ANI_Indicator32.gif"));
			// This control sits on plan 4, unlike the other controls, which use plans 1 and 2. It
			// is displayed only when that plan is active.
			super.setPlan(4);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			// The indicator starts hidden. It is the only control here with an initial visibility
			// of false, so any code that shows it must set it visible explicitly.
			super.setVisibleInitial(false);
			super.setAltitude(19);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * Left empty on purpose: no listener is registered, so this image does not react to
		 * clicks.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}

	// ------------------------------------------------------------------------------------
	// WDImage - GWDIMG_apercu (Image aperçu)
	// ------------------------------------------------------------------------------------
	class GWDIMG_apercu extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de l'image aperçu*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327788435415634879L);
			super.setChecksum("-712763074");
			super.setNom("IMG_apercu");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(41, 48);
			super.setTailleInitiale(582, 409);
			// Starts with no image value. The preview content has to be assigned at run time.
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(2097162);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * No listener is registered here, so clicks on the preview are not handled by this class.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}

	// ------------------------------------------------------------------------------------
	// WDLibellé - GWDLIB_SansNom4 (Libellé Réduction en cours...)
	// ------------------------------------------------------------------------------------
	class GWDLIB_SansNom4 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de Libellé Réduction en cours...*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2327791437938933475L);
			super.setChecksum("-371605963");
			super.setNom("LIB_SansNom4");
			super.setType(3);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("R\u00E9duction en cours...", "Reduction in progress ..."));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(653, 19);
			super.setPlan(2);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			// These labels use 500 where the image controls use 1000 in this anchoring slot.
			// Changing it alters how the label follows a window resize.
			super.setAncrageInitial(0, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8421504, -1, creerPolice("Verdana", -16.0, 0), 3);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * Labels only display text, so this override deliberately registers no listener.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}

	// ------------------------------------------------------------------------------------
	// WDLibellé - GWDLIB_SansNom5 (Libellé Choisissiez le taux de réduction)
	// ------------------------------------------------------------------------------------
	class GWDLIB_SansNom5 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de Libellé Choisissiez le taux de réduction*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2328085413373467788L);
			super.setChecksum("1731454781");
			super.setNom("LIB_SansNom5");
			super.setType(3);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("Choisissiez le taux de r\u00E9duction", "Choose the reduction rate"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(83, 14);
			super.setTailleInitiale(370, 32);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(22);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8421504, -1, creerPolice("Verdana", -19.0, 0), 3);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}

	}

	// ------------------------------------------------------------------------------------
	// WDLibellé - GWDLIB_SansNom6 (Libellé Sélectionnez vos fichiers et cliquez sur suivant)
	// ------------------------------------------------------------------------------------
	class GWDLIB_SansNom6 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de Libellé Sélectionnez vos fichiers et cliquez sur suivant*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2328085666864873963L);
			super.setChecksum("1819790551");
			super.setNom("LIB_SansNom6");
			super.setType(3);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("S\u00E9lectionnez vos fichiers et cliquez sur suivant", "Select your files and click Next"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(83, 258);
			super.setTailleInitiale(536, 42);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(23);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8421504, -1, creerPolice("Verdana", -19.0, 0), 3);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}

	}

	// ------------------------------------------------------------------------------------
	// WDLibellé - GWDLIB_SansNom7 (Libellé Sélectionnez des photos)
	// ------------------------------------------------------------------------------------
	class GWDLIB_SansNom7 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			/* Propriétés de Libellé Sélectionnez des photos*/
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			super.setQuid(2328089155133974744L);
			super.setChecksum("-1719519504");
			super.setNom("LIB_SansNom7");
			super.setType(3);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue.getString("S\u00E9lectionnez des photos", "Select photos"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(83, 109);
			super.setTailleInitiale(370, 32);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(24);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(8421504, -1, creerPolice("Verdana", -19.0, 0), 3);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}

	}

}
