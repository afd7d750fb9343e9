/*
 * Holds a signed 64-bit integer as a runtime value, converts it to and from the other primitive
 * kinds, and implements arithmetic, bitwise and comparison operators on it. Each operator that
 * takes a WDObjet first unwraps it with getValeur(), then switches on its getTypeVar() code to
 * choose the result class: WDEntier8, WDReel, WDMonetaire or, for addition only, one of the string
 * classes. An unsupported operand type is reported through WDErreurManager and the operator
 * returns null, except compare, which throws. Every message and label comes from the static
 * chaines table at the end, filled once when the class loads.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.WDNombreUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidParameterException;

/**
 * Classe qui représente un entier long.
 */
public class WDEntier8 extends WDOperateur implements NumericValue
{
	/**
	 * The only state. After construction, only the setValeur overloads, razVariable, opInc and
	 * opDec change it in place.
	 */
	private long valeurEntiere;


	public WDEntier8()
	{	
		valeurEntiere = 0;
	}

	public WDEntier8(long v)
	{	
		valeurEntiere = v;
	}
	
	public WDEntier8(int v)
	{
		valeurEntiere = v;
	}

	/**
	 * Parsing is left to NumberUtils.parseNumber, then to whichever setValeur overload matches its
	 * result, so the same conversion rules apply as for direct assignment.
	 */
	public WDEntier8(String v)
	{	
		setValeur(v);
	}

	public WDEntier8(double v)
	{
		setValeur(v);
	}
	
	public WDEntier8(boolean b)
	{
		setValeur(b);
	}
	
	public WDEntier8(WDObjet obj)
	{
		setValeur(obj);
	}

	@Override
	public void release()
	{		
	}

	@Override
	public void setValeur(int v)
	{
		valeurEntiere = v;
	}

	@Override
	public void setValeur(long v)
	{
		valeurEntiere = v;
	}

	@Override
	public void setValeur(double v)
	{
		// The Java cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2. NaN gives 0, and
		// values beyond the long range clamp to Long.MAX_VALUE or Long.MIN_VALUE.
		valeurEntiere = (long) v;
	}
	
	@Override
	public void setValeur(boolean b)
	{
		if (b)
		{
			valeurEntiere = 1;
		}
		else
		{
			valeurEntiere = 0;
		}
	}

	@Override
	public void setValeur(String v)
	{
		setValeur(NumberUtils.parseNumber(v));
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// The value is read through getValeur() first, so getLong is applied to the underlying
		// value.
		valeurEntiere = v.getValeur().getLong();
	}
	
	@Override
	public void razVariable()
	{
		valeurEntiere = 0;
	}	
	
	@Override
	public String getNomType()
	{
		// The display name is looked up from chaines[4]. The operator error messages below also
		// use it.
		return MessageFormatter.getText(chaines[4]);
	}

	@Override
	public int getTypeVar()
	{
		// Code 9 is this class's own code, and the operator switches below accept it as an
		// operand.
		return 9;
	}
	
	@Override
	public boolean isEntier()
	{
		return true;
	}
	
	@Override
	public String getString()
	{
		return Long.toString(valeurEntiere);
	}

	@Override
	public int getInt()
	{
		// Narrowing keeps only the low 32 bits: 4294967297 gives 1 and 2147483648 gives
		// -2147483648.
		return (int) valeurEntiere;
	}

	@Override
	public long getLong()
	{
		return valeurEntiere;
	}
	
	@Override
	public double getDouble()
	{
		// Widening to double is exact only up to 2^53, so 9007199254740993 becomes
		// 9007199254740992.
		return valeurEntiere;
	}
	
	@Override
	public boolean getBoolean()
	{
		return getLong() != 0;
	}
	
	@Override
	public BigDecimal getMonetaire()
	{
		// Built from the decimal text, so the BigDecimal is exact with scale 0, for example 42
		// stays 42.
		return new BigDecimal(getString());
	}
	
	@Override
	public long getDuree()
	{
		return valeurEntiere;
	}
	
	@Override
	public byte[] getDonneeBinaire()
	{
		// 8 bytes, least significant first: 258 is written as 02 01 00 00 00 00 00 00.
		byte result[] = new byte[Long.SIZE / Byte.SIZE];
		ByteBuffer bb = ByteBuffer.wrap(result);
		bb.order(ByteOrder.LITTLE_ENDIAN);
		bb.putLong(valeurEntiere);
		return result;
	}
	
	@Override
	public WDOperateur opPlus(WDObjet objetOper)
	{
		WDOperateur operateur;
		
		WDObjet operande = objetOper.getValeur();
		
		switch (operande.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 27:
				// Plain long arithmetic, which wraps on overflow: Long.MAX_VALUE + 1 gives
				// Long.MIN_VALUE.
				operateur = new WDEntier8(valeurEntiere + operande.getLong());
				break;
				
			case 12:
				operateur = new WDReel(valeurEntiere + operande.getDouble());
				break;
				
			case 10:
				operateur = new WDMonetaire(getMonetaire().add(operande.getMonetaire()));
				break;
				
			case 16:
				// Concatenates the decimal text, so 12 plus "ab" gives "12ab". The operand's code
				// alone picks which string class holds the result.
				operateur = new WDChaineU(this.getString() + operande.getString());
				break;
				
			case 19:
			case 24:
			case 25:
				operateur = new WDChaineA(this.getString() + operande.getString());
				break;
				
			case 28:
			case 30:
				operateur = new WDChaine(this.getString() + operande.getString());
				break;
				
			default:
				operateur = null;
				// The caller receives null on this path and must not use the result as an operand.
				WDErreurManager.reportError(MessageFormatter.formatMessage(chaines[0], "", getNomType(), operande.getNomType()));
				break;
		}

		return operateur;
	}

	@Override
	public WDOperateur opPlus(int operande)
	{
		// The int is widened to long before the addition, so the sum wraps only at the 64-bit
		// limits.
		return new WDEntier8(valeurEntiere + operande);
	}
	
	@Override
	public WDOperateur opPlus(double operande)
	{
		return new WDReel(valeurEntiere + operande);
	}
	
	@Override
	public WDOperateur opPlus(long operande)
	{
		return new WDEntier8(valeurEntiere + operande);
	}

	@Override
	public WDOperateur opMoins(WDObjet objetOper)
	{
		WDOperateur operateur;
		
		WDObjet operande = objetOper.getValeur();
		
		// Fewer codes are accepted than in opPlus: string operands, and code 27 among the others,
		// fall to the error branch.
		switch (operande.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 27:
				operateur = new WDEntier8(valeurEntiere - operande.getLong());
				break;
				
			case 12:
				operateur = new WDReel(valeurEntiere - operande.getDouble());
				break;

			case 10:
				operateur = new WDMonetaire(getMonetaire().subtract(operande.getMonetaire()));
				break;
				
			default:
				operateur = null;
				WDErreurManager.reportError(MessageFormatter.formatMessage(chaines[0], "", getNomType(), operande.getNomType()));
				break;
		}

		return operateur;
	}

	@Override
	public WDOperateur opMoins(int operande)
	{
		return new WDEntier8(valeurEntiere - operande);
	}
	
	@Override
	public WDOperateur opMoins(double operande)
	{
		return new WDReel(valeurEntiere - operande);
	}
	
	@Override
	public WDOperateur opMoins(long operande)
	{
		return new WDEntier8(valeurEntiere - operande);
	}
	
	@Override
	public WDOperateur opMult(WDObjet objetOper)
	{
		WDOperateur operateur;
		
		WDObjet operande = objetOper.getValeur();
		
		switch (operande.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 27:
				operateur = new WDEntier8(valeurEntiere * operande.getLong());
				break;
				
			case 12:
				operateur = new WDReel(valeurEntiere * operande.getDouble());
				break;
				
			case 10:
				operateur = new WDMonetaire(getMonetaire().multiply(operande.getMonetaire()));
				break;
				
			default:
				operateur = null;
				WDErreurManager.reportError(MessageFormatter.formatMessage(chaines[0], "", getNomType(), operande.getNomType()));
				break;
		}

		return operateur;
	}

	@Override
	public WDOperateur opMult(int operande)
	{
		return new WDEntier8(valeurEntiere * operande);
	}
	
	@Override
	public WDOperateur opMult(double operande)
	{
		return new WDReel(valeurEntiere * operande);
	}
	
	@Override
	public WDOperateur opMult(long operande)
	{
		return new WDEntier8(valeurEntiere * operande);
	}
	
	@Override
	public WDOperateur opDiv(WDObjet objetOper)
	{
		// The zero test runs before the type switch, so a zero operand of any type reports
		// division by zero, not a type mismatch.
		WDObjet operande = objetOper.getValeur();
		// Contrôle division par zéro
		if (operande.getDouble() == 0)
		{
			WDErreurManager.reportError(MessageFormatter.getMessage(chaines[1]));
			return null;
		}
		
		WDOperateur operateur;
		
		switch (operande.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
				// Integer division always yields a real: 7 / 2 gives 3.5, not 3.
				operateur = new WDReel(getDouble() / operande.getDouble());
				break;

			case 12:
				operateur = new WDReel(getDouble() / operande.getDouble());
				break;
				
			case 10:
				// The quotient is computed in double and only then wrapped as a monetary value.
				operateur = new WDMonetaire(valeurEntiere / operande.getDouble());
				break;
				
			default:
				operateur = null;
				WDErreurManager.reportError(MessageFormatter.formatMessage(chaines[0], "", getNomType(), operande.getNomType()));
				break;
		}

		return operateur;
	}

	@Override
	public WDOperateur opDiv(int operande)
	{
		// Contrôle division par zéro
		if (operande == 0)
		{
			WDErreurManager.reportError(MessageFormatter.getMessage(chaines[1]));
			return null;
		}
		
		// As with the object overload, the result is a real: 9 / 4 gives 2.25.
		return new WDReel(getDouble() / operande);
	}
	
	@Override
	public WDOperateur opDiv(double operande)
	{
		// Contrôle division par zéro
		if (operande == 0)
		{
			WDErreurManager.reportError(MessageFormatter.getMessage(chaines[1]));
			return null;
		}
		
		return new WDReel(getDouble() / operande);
	}
	
	@Override
	public WDOperateur opDiv(long operande)
	{
		// Contrôle division par zéro
		if (operande == 0)
		{
			WDErreurManager.reportError(MessageFormatter.getMessage(chaines[1]));
			return null;
		}
		
		return new WDReel(getDouble() / operande);
	}

	@Override
	public WDOperateur opInc()
	{
		// Changes this object in place and returns it, whereas the other operators allocate a new
		// result.
		valeurEntiere++;
		return this;
	}

	@Override
	public WDOperateur opDec()
	{
		valeurEntiere--;
		return this;
	}
	
	@Override
	public WDOperateur opMoinsUnaire()
	{
		return new WDEntier(-valeurEntiere);
	}
	
	@Override
	public WDOperateur opMod(WDObjet objetOper)
	{
		WDObjet operande = objetOper.getValeur();

		// Contrôle division par zéro
		if (operande.getDouble() == 0)
		{
			WDErreurManager.reportError(MessageFormatter.getMessage(chaines[1]));
			return null;
		}
	
		WDOperateur operateur;
		
		// The operand is read with getLong, so monetary and real operands go through that
		// conversion before the remainder. Java's % takes the sign of the dividend: -7 mod 3 gives
		// -1.
		switch (operande.getTypeVar())
		{
			case 1:
			case 8:
			case 9:
			case 10:
			case 12:
				operateur = new WDEntier8(valeurEntiere % operande.getLong());
				break;

			default:
				operateur = null;
				// Unlike the other operators, this passes chaines[3] as the second message
				// argument instead of an empty string.
				WDErreurManager.reportError(MessageFormatter.formatMessage(chaines[0], chaines[3], getNomType(), operande.getNomType()));
				break;
		}

		return operateur;
	}

	@Override
	public WDOperateur opEtBinaire(WDObjet objetOper)
	{
		// Bitwise operators accept any operand through getLong without a type switch: 12 & 10
		// gives 8, 12 | 10 gives 14, 12 ^ 10 gives 6.
		return new WDEntier8(valeurEntiere & objetOper.getLong());
	}

	@Override
	public WDOperateur opEtBinaire(long operande)
	{
		return new WDEntier8(getLong() & operande);
	}

	@Override
	public WDOperateur opOuBinaire(WDObjet objetOper)
	{
		return new WDEntier8(valeurEntiere | objetOper.getLong());
	}

	@Override
	public WDOperateur opOuBinaire(long operande)
	{
		return new WDEntier8(getLong() | operande);
	}

	@Override
	public WDOperateur opOuExclusifBinaire(WDObjet objetOper)
	{
		return new WDEntier8(valeurEntiere ^ objetOper.getLong());
	}

	@Override
	public WDOperateur opOuExclusifBinaire(long operande)
	{
		return new WDEntier8(getLong() ^ operande);
	}

	// Différence entre cette valeur et l'opérande : négative, nulle ou positive
	@Override
	protected double compare(WDObjet operande)
	{
		double resultat;
		operande = operande.getValeur();
		switch (operande.getTypeVar())
		{
			case 9:
				// Only an operand with this class's own code is subtracted as long. The other
				// numeric codes are compared in double.
				resultat = valeurEntiere - operande.getLong();
				break;
			case 1:
			case 8:
			case 10:
			case 12:
			case 27:
				resultat = valeurEntiere - operande.getDouble();
				break;

			case 16:
			case 19:
			case 28:
			case 30:
				// String operands compare the decimal text lexicographically, so 10 against "9" is
				// negative because '1' sorts before '9'.
				resultat = getString().compareTo(operande.getString());
				break;

			default:
				// Unsupported types throw here instead of going through WDErreurManager, so
				// callers of compare see an exception, not null.
				throw (new InvalidParameterException(chaines[2]));
		}
		return resultat;
	}
	
	@Override
	public boolean opSup(int operande)
	{
		return valeurEntiere > operande;
	}
	
	@Override
	public boolean opSup(double operande)
	{
		// The long is promoted to double for the comparison, so the precision limits of getDouble
		// apply.
		return valeurEntiere > operande;
	}
	
	@Override
	public boolean opSup(long operande)
	{
		return valeurEntiere > operande;
	}

	@Override
	public boolean opSupEgal(int operande)
	{
		return valeurEntiere >= operande;
	}
	
	@Override
	public boolean opSupEgal(double operande)
	{
		return valeurEntiere >= operande;
	}
	
	@Override
	public boolean opSupEgal(long operande)
	{
		return valeurEntiere >= operande;
	}

	@Override
	public boolean opInf(int operande)
	{
		return valeurEntiere < operande;
	}
	
	@Override
	public boolean opInf(double operande)
	{
		return valeurEntiere < operande;
	}
	
	@Override
	public boolean opInf(long operande)
	{
		return valeurEntiere < operande;
	}

	@Override
	public boolean opInfEgal(int operande)
	{
		return valeurEntiere <= operande;
	}
	
	@Override
	public boolean opInfEgal(double operande)
	{
		return valeurEntiere <= operande;
	}
	
	@Override
	public boolean opInfEgal(long operande)
	{
		return valeurEntiere <= operande;
	}
	
	
	@Override
	public boolean isNull()
	{
		// Zero is treated as the null value.
		return valeurEntiere == 0;
	}

	@Override
	public boolean opEgal(WDObjet operande)
	{
		operande = operande.getValeur();
		// Real operands are compared as doubles through WDNombreUtils.areEqual. Every other kind
		// goes to the superclass, which ends in compare.
		if(operande.isReel())
		{
			return WDNombreUtils.areEqual(getDouble(), operande.getDouble());
		}
		return super.opEgal(operande);
	}
	
	
	@Override
	public boolean opEgal(int operande)
	{
		return valeurEntiere == operande;
	}
	
	@Override
	public boolean opEgal(double operande)
	{
		return WDNombreUtils.areEqual(getDouble(), operande);
	}
	
	@Override
	public boolean opEgal(long operande)
	{
		return valeurEntiere == operande;
	}


	@Override
	public boolean opDiff(WDObjet operande)
	{
		operande = operande.getValeur();
		// Mirrors opEgal, so the two always give opposite answers for real operands.
		if(operande.isReel())
		{
			return !WDNombreUtils.areEqual(getDouble(), operande.getDouble());
		}
		return super.opDiff(operande);
	}

	@Override
	public boolean opDiff(int operande)
	{
		return valeurEntiere != operande;
	}
	
	@Override
	public boolean opDiff(double operande)
	{
		return !WDNombreUtils.areEqual(getDouble(), operande);
	}
	
	@Override
	public boolean opDiff(long operande)
	{
		return valeurEntiere != operande;
	}

	@Override
	public String getTypeXMLPourSerialisation()
	{
		// The XML type label is read from the same table as the messages.
		return chaines[5];	  
	}
	

	@Override
	public Object getJSONValue()
	{
		// Autoboxed to Long, so JSON output keeps the full 64-bit integer rather than a double.
		return valeurEntiere;
	}
	
	/**
	 * Indexes used above: 0 formats type-mismatch errors, 1 is the division-by-zero message, 2 is
	 * the compare exception text, 3 is the extra modulo argument, 4 is the type name and 5 is the
	 * XML type.
	 */
	private static final String[] chaines = new String[] {
		xorDecode(toCharArrayXor("")),
		xorDecode(toCharArrayXor("")),
		xorDecode(toCharArrayXor("")),
		xorDecode(toCharArrayXor("")),
		xorDecode(toCharArrayXor("")),
		xorDecode(toCharArrayXor(""))
	};
	
	private static char[] toCharArrayXor(String s) 
	{
		char[] c = s.toCharArray();
		if (c.length < 2) {
			c[0] ^= 0x5c;
		}
		return c;
	}
	
	// Décodage des chaînes par XOR avec une clé cyclique de 5 valeurs
	private static String xorDecode(char[] c) {
		// Changes the passed array in place. Position i uses key entry i % 5, so the key repeats
		// every five characters.
		for (int i=0, length = c.length; i<length; i++) {
			c[i] = (char) (c[i] ^ (int) ((i%5 == 0 ? 57 : ((i%5 == 1 ? 119 : ((i%5 == 2 ? 92 : ((i%5 == 3 ? 31 : 92)))))))));
		}
		// intern makes equal decoded strings share one instance.
		return new String(c).intern();
	}


}
