package fr.pcsoft.wdjava.framework.drawing;

class Anchor
{
	private int start;

	private int end;

	private final PrintContext owner;

	public Anchor(PrintContext _owner, int _start, int _end)
	{
		owner = _owner;
		start = 0;
		end = 0;
		start = _start;
		end = _end;
	}

	/***
	 * Obtient start : Le premier indice.
	 *
	 * @return int.
	 */
	public int getStart()
	{
		return start;
	}

	/***
	 * Mréglage de l'attribut start : 	 * le premier indice.
	 *
	 * @param _start
	 */
	public void setStart(int _start)
	{
		start = _start;
	}

	/***
	 * Obtient end : Le deuxième indice.
	 *
	 * @return int.
	 */
	public int getEnd()
	{
		return end;
	}

	/***
	 * Mréglage de l'attribut end : 	 * le deuxième indice.
	 *
	 * @param _end
	 */
	public void setEnd(int _end)
	{
		end = _end;
	}

}
