package Util;

/**
 * A saved favourite: the entry's name and, as its ID, its codes.
 */
public class PlayList {

	private String Nombre;
	private String ID;

	public PlayList(String nombre, String id) {
		Nombre = nombre;
		ID = id;
	}

	public String getNombre() {
		return Nombre;
	}

	public String getID() {
		return ID;
	}

	/**
	 * The name, as the grid's adapter shows it.
	 */
	@Override
	public String toString() {
		return Nombre;
	}
}
