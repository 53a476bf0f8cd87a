/*
 * Labeled button drawn from four images scaled to its size. The constructor rejects fewer than
 * four paths, loads each one and installs a mouse listener that selects the normal, hover or
 * pressed image, then calculaFont fixes the label font. On the first paint, inicializaPaint
 * measures the label with that font and builds the scaling transform and the hit rectangle. Every
 * paint draws the selected image, or the fourth when disabled, with the label on top.
 */
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

public class Botones extends JButton {
  String etiqueta;
  Image botones[] ; 
  int boton		= 1,      //Boton activo
    imageX, imageY;
  double x,y;
  AffineTransform tr;
  double centroEtX,centroEtY;
  boolean primeraVez	= true;
  Rectangle r,rp;
  Font ft ;
  static String dir = "imagenes/botones/";
  static final String[] archivos = {dir+"boton1.gif", dir+"boton2.gif", dir+"boton3.gif", dir+"boton4.gif"};

  public Botones (String text, int xsize, int ysize) {
    this (text, xsize, ysize,  archivos);
  }
  
  public Botones (String text, int xsize, int ysize, String[] imagenes) throws IllegalArgumentException {
    super (text);
    setBorder (new EmptyBorder (new Insets (0,0,0,0)));
    // Index 3 is the disabled image, so four paths is the minimum.
    if (imagenes.length < 4)      
      throw new IllegalArgumentException ("length:"+imagenes.length);
    etiqueta = text;
    botones =new Image [imagenes.length]; 
    
    setOpaque (false);   //Decidira si borra o no el fondo
    for (int i = 0; i <botones .length; i++) 
      botones [i] = getImage(imagenes[i]);   
    
    // Read after loading completes; these are the divisors of the scale factors in
    // inicializaPaint.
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
        if (rp.contains ( e.getPoint ())) {	 //el boton
          setBoton(2);
        }
        else {
          setBoton(1);
        }
        repaint (0);
      }
    });	
    calculaFont();
  }

  protected void calculaFont () {
    ft = new Font("Arial", Font.BOLD, 17);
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
	
  // Calcula la posicion de la etiqueta y la escala de la imagen segun el tamano del boton
  private void inicializaPaint (Graphics g) {    
    r = this.getBounds ();
    x = r.getWidth ()-3;
    y =r.getHeight ()-3;
    primeraVez = false;
    FontMetrics fm = g.getFontMetrics();
    Rectangle2D espacioEtiq = fm.getStringBounds (etiqueta, g);
	    
    // For a 60x40 button and a label 20 wide and 16 high, centroEtX = (60-20)/2 = 20 and centroEtY
    // = (40+16)/2-5 = 23, the baseline where drawString places the label.
    centroEtX = (x + 3 - espacioEtiq.getWidth()) / 2;
    centroEtY = (y + 3 + espacioEtiq.getHeight ()) / 2 -5;
	    
    tr = new AffineTransform ();
    tr.translate (1.5,1.5);
    // The image is scaled to the bounds minus 3 px and shifted by 1.5 px, which leaves a 1.5 px
    // margin on each side. A 30x20 image on a 60x40 button scales by 57/30 = 1.9 and 37/20 = 1.85.
    double xp =x/imageX;
    double yp =y/imageY;
	    
    tr.scale (xp,yp);
    rp = (Rectangle) r.clone ();
    rp.setLocation (0, 0);
 
  }
  
  final void setBoton (int cual) {
    boton = cual-1; //Para el arreglo
  }
  
  public void paint (Graphics g) {
    Graphics2D g2 = (Graphics2D)g;
    
    // The font must be set before inicializaPaint measures the label.
    g2.setFont (ft);
    // Layout runs only once, so the label position and the scale keep the size of the first paint
    // even if the button is later resized.
    if (primeraVez) 
      inicializaPaint (g);
	    
    if (this.isEnabled ()) 
      g2.drawImage (botones[boton], tr, this);
    else
      g2.drawImage (botones[3] , tr, this);

    g2.drawString (etiqueta, (float)centroEtX,(float) centroEtY);
  }
}
