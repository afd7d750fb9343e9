/*
 * A tab pane of the exception window's tab control that carries the detail field. initialiserObjet
 * binds it to that window and tab control, sets its multilingual caption, then calls
 * initialiserSousObjets to set up and attach the field.
 */
package fr.pcsoft.wdjava.fenetres;

class DetailTab extends fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet
{
	final ExceptionOnglet					onglet;

	DetailTab(ExceptionOnglet _onglet)
	{
		super();

		onglet = _onglet;
	}

	public void initialiserSousObjets()
	{
		
		// The detail field belongs to the tab control and is initialised before ajouterFils
		// attaches it as a named child.
		onglet.mWD_AfficheDetail.initialiserObjet();
			ajouterFils( DetailTab.strings[2] , onglet.mWD_AfficheDetail );
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

		setFenetre( onglet.exception.getWDFenetreThis() );
		setOnglet( onglet.exception.mWD_Onglet1 );
		setQuid(2585697817428602720L);
		setType(0);
		setLibelle( fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString( DetailTab.strings[0] , DetailTab.strings[1] ));
		setEtatInitial( 0 ) ;
		setVisibleInitial( true );
		setLettreAppel(0);
		initialiserSousObjets();
	}
	
	/**
	 * Entries are read by index: 0 and 1 for the caption, 2 for the child's name.
	 */
	private static final String[] strings = new String[] { xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")) };

	private static char[] stringToChars(String _str) {
		char[] temp = _str.toCharArray();

		if (temp.length < 2 && temp.length > 0)
			temp[0]^=1;
		
		return temp;
	}
	
	/**
	 * XORs each char in place with a constant chosen by index mod 5, then interns the result.
	 */
	private static String xorDecode( char[] _char )
	{
	  for ( int i = 0, c = _char.length; i < c; i++ ) 
	    _char[ i ] = (char) ( _char[ i ] ^ ( i % 5 == 0 ? 0x63 : i % 5 == 1 ? 0x29 : i % 5 == 2 ? 0x6b : i % 5 == 3 ? 0x73 :  0x01 ) );
	  
	  return new String( _char ).intern();
	}
}
