/*
 * Numeric key: a Botones drawn with the numeros images, where normal and hover share one image and
 * pressed and disabled share another. yo holds the latest instance built.
 */
import javax.swing.text.JTextComponent;

public class BotonNum extends Botones {
  final JTextComponent display;
  static BotonNum yo;
  final String nombre;
  static String dir = "imagenes/botones/numeros/";

  static final String[] archivos = {dir+"boton1.gif", dir+"boton1.gif", dir+"boton3.gif", dir+"boton3.gif"};
  
  public BotonNum (String cualTecla, JTextComponent display, int xsize, int ysize) {
    super (cualTecla, xsize, ysize,  archivos);
    this.display = display;
    yo = this;
    this.nombre = cualTecla;
  }
}
