/*
 * A caption label for the assertion window. Construction only stores the owning window;
 * initialiserObjet later binds the label to that window and applies its fixed position, size,
 * anchoring, font, colours and border. Its name, checksum, font name and multilingual caption are
 * read by index from a static table built when the class loads.
 */
package fr.pcsoft.wdjava.fenetres;

class AssertionLabel extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
{
	/**
	 * Owning window, dereferenced by initialiserObjet, so it must be non-null before the label is
	 * initialised.
	 */
	final GWDFWD_AfficheAssertion			assertion;

	AssertionLabel(GWDFWD_AfficheAssertion _assertion)
	{
		super();

		assertion = _assertion;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

		setFenetre( assertion.getWDFenetreThis() );
		setQuid(2576799198740246382L);
		setChecksum(AssertionLabel.strings[1]);
		setNom(AssertionLabel.strings[0]);
		setType(3);
		setBulle("");
		// The caption is resolved through WDChaineMultilangue from table entries 4 and 2.
		setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString(AssertionLabel.strings[4],  AssertionLabel.strings[2]));
		setNote("");
		setCurseurSouris(0);
		setEtatInitial( 0 ) ;
		setPositionInitiale(63, 6);
		setTailleInitiale(456, 49);
		setPlan(0);
		setCadrageHorizontal(0);
		setCadrageVertical(1);
		setAncrage(8);
		setTailleMin(0, 0);
		setTailleMax(134217727, 134217727);
		setVisibleInitial( true );
		setAltitude(4);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setEllipse(0);
		setTypeAnimation(2);
		setCouleurClignotement(-1);
		setDureeAnimation(300);
		setAnimationInitiale( false );
		setPresenceLibelle(true);
		setStyleLibelle(0x2D2D2D, -1, creerPolice(AssertionLabel.strings[3], -11.0, 0), 3);
		setCadreExterieur(1, -1, 0xE0E0E0, 0xC0C0C0, 4, 4);
		activerEcoute();
	}

	public void activerEcoute()
	{
	}
	
	/**
	 * Decoded once during class initialisation. Setters pick entries by position, so reordering
	 * the table breaks every lookup.
	 */
	private static final String[] strings = new String[] { xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")),
         xorDecode(stringToChars("")), xorDecode(stringToChars("")) };

	/**
	 * Only a one-char input is changed, by XOR with 47; empty and longer inputs pass through
	 * unchanged.
	 */
	private static char[] stringToChars(String _str) {
		char[] temp = _str.toCharArray();

		if (temp.length < 2 && temp.length > 0)
			temp[0]^=47;
		
		return temp;
	}
	
	/**
	 * XORs each char in place with one of five constants chosen by index mod 5 (index 7 uses the
	 * third) and returns the interned result.
	 */
	private static String xorDecode( char[] _char )
	{
	  for ( int i = 0, c = _char.length; i < c; i++ ) 
	    _char[ i ] = (char) ( _char[ i ] ^ ( i % 5 == 0 ? 0x6a : i % 5 == 1 ? 0x7f : i % 5 == 2 ? 0x4e : i % 5 == 3 ? 0x41 :  0x2f ) );
	  
	  return new String( _char ).intern();
	}
}
