/*
 * Image-only check button with a fixed set of four images. The constructor loads them from the
 * classpath, a mouse listener picks normal, hover or pressed, and paint draws the picked image at
 * 0,0, or the fourth one whenever the button is disabled. The first paint stores the bounds that
 * mouseReleased later tests. No label is drawn, since paint does not call the superclass.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

public class BotonVerificar extends JButton {
  Image botones[] ; 
  int boton		= 1,      //Boton activo
    imageX, imageY;
  double x,y;
  AffineTransform tr;
  double centroEtX,centroEtY;
  boolean primeraVez	= true;
  Rectangle r,rp;
  boolean marcaAtivo	= false;
  Image activo; 
  boolean esActivo;
  static String dir = "imagenes/botones/verificar/";
  /**
   * Indexes 0 and 1 (normal, hover) share the inactive image and indexes 2 and 3 (pressed,
   * disabled) share the active one, so hovering looks the same as the normal state.
   */
  static final String[] archivos = {dir+"bot_ver_inac.gif", dir+"bot_ver_inac.gif", dir+"bot_ver_act.gif", dir+"bot_ver_act.gif"};
  
  public BotonVerificar () {
    setBorder (new EmptyBorder (new Insets (0,0,0,0)));
    botones =new Image [archivos.length]; 
    
    setOpaque (false);   //Decidira si borra o no el fondo
    
    for (int i = 0; i < botones.length; i++) 
      botones [i] = getImage(archivos[i]);   
    
    imageY = botones [0].getHeight (this); 
    imageX = botones [0].getWidth (this); 
    setBoton(1);
    
    addMouseListener (new MouseAdapter () {
      public void mouseClicked (MouseEvent e) {
        if (!isEnabled ()) 
          return ;
      }
      
      public void mouseEntered (MouseEvent e) {
        if (!isEnabled ()) 
          return;
        setBoton(2);
        repaint (0);
      }
      
      public void mouseExited (MouseEvent e) {
        if (!isEnabled ())
          return;
        setBoton(1);
        repaint (0);
      }
      
      public void mousePressed (MouseEvent e) {
        if (!isEnabled ())
          return;
        setBoton(3);	            
        repaint (0);
      }
      
      public void mouseReleased (MouseEvent e) {
        if (!isEnabled ())
          return;
        // The release counts as inside when it falls in rp, the bounds moved to 0,0 to match
        // coordinates relative to the button. Inside returns to hover and outside returns to
        // normal.
        if (rp.contains ( e.getPoint ())) {
          setBoton(2);
        }
        else {
          setBoton(1);
        }
        repaint (0);
      }
    });
  }
  
  
  protected Image getImage(String ruta) {
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    MediaTracker mediaTracker = new MediaTracker(this);
    URL url = getClass().getResource(ruta);
    Image boton = toolkit.getImage(url);
    mediaTracker.addImage(boton, 0);
    try {
      mediaTracker.waitForID(0);
    }
    catch (InterruptedException ie) {
      System.err.println(ie);
      System.exit(1);
    }
    return boton;
  }

  
  /**
   * Takes the 1-based state used by the listener, so setBoton(3) selects botones[2].
   */
  final void setBoton (int cual) {
    boton = cual-1; //Para el arreglo
  }
  
  public void paint (Graphics g) {
    if (primeraVez) {
      r = this.getBounds ();
      primeraVez = false;
      rp = (Rectangle) r.clone ();
      rp.setLocation (0, 0);
    }
    if (this.isEnabled ()) 
      g.drawImage (botones[boton], 0,0, this);
    else
       g.drawImage (botones[3] , 0 , 0 , this);

  }
}
