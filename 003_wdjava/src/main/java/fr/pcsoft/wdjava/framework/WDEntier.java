/*
 * Wraps a Java int as a runtime operand that converts itself to text, floating point, boolean,
 * money, date and time, and applies arithmetic and comparison operators against another WDObjet.
 * Each binary operator first unwraps its argument with getValeur(), then picks a result type from
 * the argument's type tests in the order written. Unsupported types are reported through
 * WDAPIJava.signalerErreur, and the method then returns null or false. Message keys, labels and
 * format patterns all come from the static chaines table, built once at class load by unscramble
 * and toMaskedChars.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class WDEntier extends WDOperand
{
	/**
	 * The wrapped integer; opInc and opDec change it in place, while the other operators leave it
	 * alone and return new operands.
	 */
	int valeur;
   /**
    * Eleven strings built once at class load; index 0 labels the type through WDMSG.getLibelle,
    * indexes 8 and 10 serve as SimpleDateFormat patterns, and the rest are message arguments.
    */
   private static String[] chaines = {
        unscramble(toMaskedChars("")),
        unscramble(toMaskedChars("")),
        unscramble(toMaskedChars("")),
        unscramble(toMaskedChars("")),
        unscramble(toMaskedChars("")),
        unscramble(toMaskedChars("")),
        unscramble(toMaskedChars("")),
        unscramble(toMaskedChars("")),
        unscramble(toMaskedChars("")),
        unscramble(toMaskedChars("")),
        unscramble(toMaskedChars("")) };

	public WDEntier()
	{
		valeur = 0;
	}

	public WDEntier(int i)
	{
		super();
		valeur = i;
	}

	/**
	 * Passes the text, wrapped as a WDChaine, to the parent constructor rather than parsing it
	 * here; the double and boolean constructors below follow the same pattern.
	 */
	public WDEntier(final String s)
	{
		super(new WDChaine(s));
	}

	public WDEntier(final double f)
	{
		super(new WDReel(f));
	}

   public WDEntier(final boolean b)
   {
      super(new WDBooleen(b));
   }

	public WDEntier(final WDObjet o)
	{
		super(o);
	}

	public void setValeur(int i)
	{
		valeur = i;
	}

	public void setValeur(final WDObjet valeur)
	{
		// Reads through getValeur() so that a wrapping operand yields its inner value before the
		// int is taken.
		this.valeur = valeur.getValeur().getInt();
	}

	public String getNomType()
	{
		return WDMSG.getLibelle(chaines[0]);
	}

	public int getTypeVar()
	{
		return 8;
	}

	public boolean isEntier()
	{
		return true;
	}

	public boolean isNumerique()
	{
		return true;
	}

	public String getString()
	{
		return Integer.toString(valeur);
	}

	public int getInt()
	{
		return valeur;
	}

	public double getDouble()
	{
		return (new Integer(valeur)).doubleValue();
	}

	public boolean getBoolean()
	{
		// Any non-zero value, negative ones included, is true.
		return getInt() != 0;
	}

	public String getDate()
	{
		// Treats valeur as a day count where 1 is 1 January 1800, so 0 gives 31 December 1799 and
		// negatives go further back.
		final GregorianCalendar cal = new GregorianCalendar(1800, 0, 1);
		cal.add(Calendar.DATE, valeur - 1);
		// //////////////////////////////////////////////////////////////////
		// Prise en compte du changement entre le calendrier julien
		// et le calendrier grégorien (1582)
		// //////////////////////////////////////////////////////////////////
		int decalage = 0;
		if ((cal.get(Calendar.YEAR) < 1582)
		      || ((cal.get(Calendar.YEAR) == 1582) && (cal.get(Calendar.MONTH) <= Calendar.NOVEMBER) && (cal
		            .get(Calendar.DATE) <= 4)))
		{
			// Integer division truncates toward zero, so years 1401 to 1599 give nSiecle 0 and
			// decalage 10, while 1350 gives nSiecle -1 and decalage 11.
			final int nSiecle = (cal.get(Calendar.YEAR) - 1500) / 100;
			// 10 jours, moins 1 jour par siècle non divisible par 4
			decalage = 10 - (nSiecle - nSiecle / 4);
		}
		cal.add(Calendar.DATE, -decalage);
		// The shifted calendar time is formatted with the pattern from chaines[8] in the default
		// time zone.
		final SimpleDateFormat format = new SimpleDateFormat(chaines[8]);
		return format.format(cal.getTime());
	}

	public String getHeure()
	{
		// valeur is split into valeur / 100 seconds plus valeur % 100 added as milliseconds; 12345
		// gives 123 seconds plus 45 milliseconds.
		final GregorianCalendar cal = new GregorianCalendar(0, 0, 0, 0, 0, 0);
		cal.add(Calendar.SECOND, valeur / 100);
		cal.add(Calendar.MILLISECOND, valeur % 100);
		final SimpleDateFormat format = new SimpleDateFormat(chaines[10]);
		return format.format(cal.getTime());
	}

	public String getDateHeure()
	{
		// Always reports the message from chaines[3] with the labels of chaines[0] and chaines[2],
		// then returns null.
		WDAPIJava.signalerErreur(
		      WDMSG.getMessage(
		            chaines[3],
		            WDMSG.getLibelle(chaines[0]),
		            WDMSG.getLibelle(chaines[2])));
		return null;
	}

	public BigDecimal getMonetaire()
	{
		// Built from the decimal text, so the BigDecimal holds the exact integer with scale 0.
		return new BigDecimal(getString());
	}

	public WDOperand opPlus(final WDObjet o)
	{
		// The local valeur shadows the int field, which is why the field is reached as
		// this.valeur.
		final WDObjet valeur = o.getValeur();
		// Text-like operands are tested first and turn + into concatenation: 12 + "ab" gives
		// "12ab".
		if (valeur.isChaine() || valeur.isDate() || valeur.isHeure() || valeur.isDateHeure())
		{
			return new WDChaine(getString() + valeur.getString());
		}
		else if (valeur.isReel())
		{
			return new WDReel(getInt() + valeur.getDouble());
		}
		else if (valeur.isMonetaire())
		{
			return new WDMonetaire(valeur.getMonetaire().add(new BigDecimal(getString())));
		}
		// Remaining types add as int and wrap on overflow: Integer.MAX_VALUE + 1 gives
		// Integer.MIN_VALUE.
		return new WDEntier(this.valeur + valeur.getValeur().getInt());
	}

	public WDOperand opMoins(WDObjet o)
	{
		final WDObjet valeur = o.getValeur();
		// Unlike opPlus, text operands are not handled here; only integer, boolean, real and money
		// types produce a result.
		if (valeur.isEntier() || valeur.isBooleen())
			return new WDEntier(this.valeur - valeur.getValeur().getInt());
		else
		{
			if (valeur.isReel())
			{
				return new WDReel(this.valeur - valeur.getValeur().getDouble());
			}
			else if (valeur.isMonetaire())
				return new WDMonetaire(new BigDecimal(getString()).subtract(valeur.getMonetaire()));
			else
				WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[1], "", WDMSG.getLibelle(chaines[0]), valeur.getNomType()));
		}
		// Reached only after the error branch has reported the unsupported type.
		return null;
	}

	public WDOperand opMult(WDObjet o)
	{
		final WDObjet valeur = o.getValeur();
		// Integer products wrap on overflow the same way as sums, while money products keep
		// BigDecimal exactness.
		if (valeur.isEntier() || valeur.isBooleen())
			return new WDEntier(this.valeur * valeur.getValeur().getInt());
		else
		{
			if (valeur.isReel())
			{
				return new WDReel(this.valeur * valeur.getValeur().getDouble());
			}
			else if (valeur.isMonetaire())
				return new WDMonetaire(valeur.getMonetaire().multiply(new BigDecimal(getString())));
			else
				WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[1], "", WDMSG.getLibelle(chaines[0]), valeur.getNomType()));
		}
		return null;
	}

	public WDOperand opDiv(final WDObjet o)
	{
		final WDObjet valeur = o.getValeur();
		// Integer division always yields a WDReel, so 7 / 2 gives 3.5 rather than 3.
		if (valeur.isEntier() || valeur.isBooleen())
		{
			// A zero divisor is reported with chaines[6] and yields null instead of Infinity or an
			// ArithmeticException.
			if(valeur.getInt()==0)
			{
				WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[6]));
				return null;
			}
			return new WDReel(getDouble() / valeur.getDouble());
		}
		else
		{
			if (valeur.isReel())
			{
				if(valeur.getDouble()==0)
				{
					WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[6]));
					return null;
				}
				return new WDReel(getDouble() / valeur.getDouble());
			}
			else if (valeur.isMonetaire())
			{
				if(valeur.getDouble()==0)
				{
					WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[6]));
					return null;
				}
				// Money quotients are rounded half-up to 6 decimals: 1 / 3 gives 0.333333.
				return new WDMonetaire(new BigDecimal(getString()).divide(valeur.getMonetaire(), 6, BigDecimal.ROUND_HALF_UP));
			}
			else
				WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[1], "", WDMSG.getLibelle(chaines[0]), valeur.getNomType()));
		}
		return null;
	}

	public boolean opSup(WDObjet o)
	{
		final WDObjet valeur = o.getValeur();
		// Against text, the decimal string is compared lexicographically, so 10 is not greater
		// than "9" because "1" sorts before "9".
		if (valeur.isChaine())
			return (getString().compareTo(valeur.getString())) > 0;
		else
		{
			// Numeric operands compare by the sign of this int minus the other's double value.
			if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel() || valeur.isMonetaire())
				return getInt() - valeur.getDouble() > 0;
			else
				WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[1], "", WDMSG.getLibelle(chaines[0]), valeur.getNomType()));
		}
		return false;
	}

	public boolean opSupEgal(WDObjet o)
	{
		final WDObjet valeur = o.getValeur();
		if (valeur.isChaine())
			return (getString().compareTo(valeur.getString())) >= 0;
		else
		{
			if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel() || valeur.isMonetaire())
				return getInt() - valeur.getDouble() >= 0;
			else
				WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[1], chaines[4], WDMSG.getLibelle(chaines[0]), valeur.getNomType()));
		}
		return false;
	}

	public boolean opInf(WDObjet o)
	{
		final WDObjet valeur = o.getValeur();
		if (valeur.isChaine())
			return (getString().compareTo(valeur.getString())) < 0;
		else
		{
			if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel() || valeur.isMonetaire())
				return getInt() - valeur.getDouble() < 0;
			else
				WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[1], "", WDMSG.getLibelle(chaines[0]), valeur.getNomType()));
		}
		return false;
	}

	public boolean opInfEgal(WDObjet o)
	{
		final WDObjet valeur = o.getValeur();
		if (valeur.isChaine())
			return (getString().compareTo(valeur.getString())) <= 0;
		else
		{
			if (valeur.isEntier() || valeur.isBooleen() || valeur.isReel() || valeur.isMonetaire())
				return getInt() - valeur.getDouble() <= 0;
			else
				WDAPIJava.signalerErreur(
				      WDMSG.getMessage(chaines[1], chaines[5], WDMSG.getLibelle(chaines[0]), valeur.getNomType()));
		}
		return false;
	}

	public boolean opEgal(WDObjet o)
	{
		final WDObjet valeur = o.getValeur();
		if (valeur.isChaine())
			return (getString().compareTo(valeur.getString())) == 0;
		else
		{
			// Integers, booleans and money compare by exact difference, while reals are delegated
			// to DoubleComparison.compare.
			if (valeur.isEntier() || valeur.isBooleen() || valeur.isMonetaire())
				return getInt() - valeur.getDouble() == 0;
			else if (valeur.isReel())
				return DoubleComparison.compare(getInt(), valeur.getDouble());
			else
				WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[1], "", WDMSG.getLibelle(chaines[0]), valeur.getNomType()));
		}
		return false;
	}

	public boolean opDiff(WDObjet o)
	{
		final WDObjet valeur = o.getValeur();
		if (valeur.isChaine())
			return (getString().compareTo(valeur.getString())) != 0;
		else
		{
			// Mirrors opEgal, negating DoubleComparison.compare for reals.
			if (valeur.isEntier() || valeur.isBooleen() || valeur.isMonetaire())
				return getInt() - valeur.getDouble() != 0;
			else if (valeur.isReel())
				return !DoubleComparison.compare(getInt(), valeur.getDouble());
			else
				WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[1], chaines[9], WDMSG.getLibelle(chaines[0]), valeur.getNomType()));
		}
		return false;
	}

	public WDOperand opInc()
	{
		// Mutates this operand and returns it, so callers see the change through the same
		// reference; Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
		valeur++;
		return this;
	}

	public WDOperand opDec()
	{
		valeur--;
		return this;
	}

	public WDOperand opMoinsUnaire()
	{
		// Returns a new operand; negating Integer.MIN_VALUE yields Integer.MIN_VALUE.
		return new WDEntier(-valeur);
	}

	public WDOperand opMod(final WDObjet o)
	{
		final WDObjet valeur = o.getValeur();
		// Booleans are rejected here, unlike in the other arithmetic operators.
		if (!valeur.isEntier() && !valeur.isReel() && !valeur.isMonetaire())
		{
			WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[1], chaines[7], WDMSG.getLibelle(chaines[0]), valeur.getNomType()));
			return null;
		}
		// The divisor is taken with getInt, and the result's sign follows the dividend: -7 mod 3
		// gives -1.
		if(valeur.getInt()==0)
		{
			WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[6]));
			return null;
		}
		return new WDEntier(getInt() % valeur.getInt());
	}
   
   /**
    * Convertit la chaîne en tableau de caractères ; si elle compte moins
    * de 2 caractères, le premier est masqué.
    */
   private static char[] toMaskedChars(String s) {
      char[] cs = s.toCharArray();
      // Only one-character inputs are changed; empty and longer arrays pass through untouched, and
      // the same array is then handed to unscramble.
      if (cs.length < 2 && cs.length > 0) {
         cs[0] ^= '+';
      }
      return cs;
   }

   /**
    * Démasque les caractères par un XOR cyclique et retourne la chaîne internée.
    */
   private static String unscramble(char[] cs) {
      int i, len = cs.length;
      for (i = 0; i < len; i++) {
         // Works in place on the array it receives, cycling through five XOR keys by index modulo
         // 5.
         switch (i % 5) {
         case 0:
            cs[i] ^= '\027';
            break;
         case 1:
            cs[i] ^= '\177';
            break;
         case 2:
            cs[i] ^= 't';
            break;
         case 3:
            cs[i] ^= '\021';
            break;
         default:
            cs[i] ^= '+';
         }
      }
      // Interning makes equal results share one String instance.
      return new String(cs).intern();
   }
}
