package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;

/**
 * Libellé de titre de la fenêtre de détails.
 * <br>
 */
class TitleLabel2 extends fr.pcsoft.wdjava.framework.ihm.WDLibelle {
	private final ErrorDetailsWindow _fenetre_;
	
	/**
	 * Constructeur du label.
	 * Il appelle le constructeur de la classe parente.
	 * @param _fen Fenêtre propriétaire du label.
	 */
	TitleLabel2(ErrorDetailsWindow _fen ) {
		super();
		_fenetre_ = _fen;
	}
	
	/**
	 * Aucun écouteur n'est activé pour ce champ.
	 * <br>
	 */
	public void activerEcoute() {
	}
	
	public void initialiserObjet() {
		super.initialiserObjet();
		
		setFenetre(_fenetre_.getWDFenetreThis());
		setQuid(2576799722964537021L);
		setChecksum(encodedStrings[2]);
		setNom(encodedStrings[4]);
		setType(3);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString(encodedStrings[1], encodedStrings[3]));
		setCurseurSouris(0);
		setEtatInitial(0);
	setPositionInitiale(63,21);
		setTailleInitiale(473,34);
		setPlan(0);
		setCadrageHorizontal(0);
		setCadrageVertical(0);
		setAncrage(8);
		setTailleMin(0,0);
		setTailleMax(134217727,134217727);
		setVisibleInitial(true);
		setAltitude(2);
	
		
		setTauxAncrage(1000,1000,1000,1000);
		setTypeAnimation(2);
		setCouleurClignotement(-1);
		setDureeAnimation(300);
		setAnimationInitiale(false);
		setPresenceLibelle(true);
		setStyleLibelle(0x0 , 0xffffffff , creerPolice( encodedStrings[0] , -11.0 , 0) , 3);
		setCadreExterieur(0x1 , 0xffffffff , 0x00e0e0e0 , 0x00c0c0c0 , 4 , 4);
		
		activerEcoute();
	}// initialiserObjet

    private final static char[] decoderChaineVersChars(String source) {
		char[] crypt = source.toCharArray();
		if (crypt.length<2) {
			crypt[0] ^= (79); //on ne peut pas crypter un char
			return crypt;
		}
		return crypt;
	}

    /**
     * Décodage d'une chaîne protégée
     * @param crypt La chaîne chiffrée sous forme de char[]
     */
	private final static String decoderChaine(char[] crypt) {
		int nLongChaine = crypt.length;
		for (int i = 0; i < nLongChaine; i++) {
			char c = crypt[i];
			switch (i % 5) {
				case 0:
					c = (char) (c ^ (25));
					break;
				case 1:
					c = (char) (c ^ (117));
					break;
				case 2:
					c = (char) (c ^ (42));
					break;
				case 3:
					c = (char) (c ^ (81));
					break;
				case 4:
					c = (char) (c ^ (79));
					break;
			}
			crypt[i] = c;
		}
		return new String(crypt).intern();
	}

 		private static String[] encodedStrings = { 
  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-0$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-1$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-2$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-3$
  ,  decoderChaine( decoderChaineVersChars("")) //$NON-NLS-4$
  };
}
