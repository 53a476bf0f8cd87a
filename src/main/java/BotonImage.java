/*
 * Image-only button. The constructor loads one image per given resource path, and a mouse listener
 * switches the shown image as the pointer hovers, presses and releases. paint draws the chosen
 * image at the origin, or the fourth image whenever the button is disabled, so the path array
 * needs at least four entries. The image size is read from the first image after loading. paint
 * records the bounds on its first call, and mouseReleased uses them later.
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

public class BotonImage extends JButton {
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
  String archivos[] ;

   public BotonImage () {
  }

  public BotonImage (String archivos[]){
    setOpaque (true);
    setBorder (new EmptyBorder (new Insets (0,0,0,0)));
    botones =new Image [archivos.length]; 
    setOpaque (false); 
    for (int i = 0; i < botones.length; i++){
       botones [i] = getImage(archivos[i]);
    }
    imageY = botones [0].getHeight (this); 
    imageX = botones [0].getWidth (this); 
    // Starts on index 0, the normal image.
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
        // rp is the button's bounds moved to 0,0, which matches event coordinates because they are
        // relative to the button. A release inside shows the hover image and a release outside
        // shows the normal one.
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
 
  /**
   * Blocks on a MediaTracker until the image has loaded, so its width and height are known
   * afterwards. An interrupt ends the process with status 1.
   */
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
