/*
 * Operator key: a Botones drawn with the opera images, igual for normal and hover and igual2 for
 * pressed and disabled. ponActivo only stores esActivo.
 */
import java.awt.Image;

public class BotonOp extends Botones {
  boolean marcaAtivo	= false;
  Image activo; 
  boolean esActivo = false;
  static String dir = "imagenes/botones/opera/";
  
  static final String[] archivos = {dir+"igual.gif", dir+"igual.gif", dir+"igual2.gif", dir+"igual2.gif"};
  public BotonOp (String text, int x, int y) {
    super (text, x, y, archivos);
  }
  
  public void ponActivo (boolean b) {
    esActivo = b;
  }
}
