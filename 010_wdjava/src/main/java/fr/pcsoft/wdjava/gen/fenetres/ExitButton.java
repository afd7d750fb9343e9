package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class ExitButton extends WDBouton
{

	final GWDFWD_AfficheErreur	outer;

	ExitButton(GWDFWD_AfficheErreur w)
	{
		super();
		outer = w;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(outer.getWDFenetreThis());
		setQuid(2576799319054147281L);
		setChecksum(texts[5]);
		setNom(texts[0]);
		setType(4);
		setBulle(WDChaineMultilangue.getString(texts[4], texts[7]));
		setLibelle(WDChaineMultilangue.getString(texts[6], texts[3]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(0x2d2d2d);
		setCouleurFond(0xc0c0c0);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(398);
		setYInitial(377);
		setLargeurInitiale(120);
		setHauteurInitiale(24);
		setPlan(0);
		setClicDroit("");
		setAncrage(5);
		setImageEtat(1);
		setImageFondEtat(5);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(false);
		setNumTab(2);
		setAltitude(3);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(0);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage("", 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		setStyleLibelleRepos(0x2d2d2d, creerPolice(texts[2], -11d, 0));
		setStyleLibelleSurvol(0x2d2d2d, creerPolice(texts[2], -11d, 0));
		setStyleLibelleEnfonce(0x2d2d2d, creerPolice(texts[2], -11d, 0));
		setStyleCadreRepos(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
		setStyleCadreSurvol(6, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
		setStyleCadreEnfonce(5, 0xc0c0c0, 0xc0c0c0, 0x808080, 4, 4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(texts[1], 1, 0, 2, 1);
		activerEcoute();
	}

	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		WDAPIVM_Commun.finProgramme();
	}

	@Override
	public void activerEcoute()
	{
		activerEcouteurClic();

	}

	private static final String[] texts = new String[] {
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars(""))
	};

	private static char[] xorChars(String s)
	{
		final char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x16;
		}
		return chars;
	}

	private static String xorString(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 32;
					break;
				case 1:
					key = 16;
					break;
				case 2:
					key = 115;
					break;
				case 3:
					key = 21;
					break;
				default:
					key = 22;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
