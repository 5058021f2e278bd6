package Util;

/**
 * One entry of the code list: a name and its codes (or, for a postal entry, its description and
 * coordinates, 0 where none were given).
 */
public class Codigo {

	private String Nombre;
	private String Codigo;
	private double Lat;
	private double Lng;

	public Codigo(String nombre, String codigo) {
		Nombre = nombre;
		Codigo = codigo;
	}

	public Codigo(String nombre, String descripcion, Double lat, Double lon) {
		this(nombre, descripcion);
		Lat = lat;
		Lng = lon;
	}

	public String getNombre() {
		return Nombre;
	}

	public String getCodigo() {
		return Codigo;
	}

	public double getLat() {
		return Lat;
	}

	public double getLng() {
		return Lng;
	}

	/**
	 * The name, as the grid's adapter shows it.
	 */
	@Override
	public String toString() {
		return Nombre;
	}
}
