import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.JPanel;

/**
 * Non-opaque panel that stretches an image over its bounds and paints its child components on top.
 */
public class PanelTextura extends JPanel{
     BufferedImage fondo;
    boolean iniciado=false;
    Image text; 
    int imageX,imageY;
    double x,y;
    AffineTransform tr; 
    double centroEtX,centroEtY; //etiqueta
    boolean primeraVez=true;
    Rectangle r,rp;
    String etiqueta="m";
    
    public PanelTextura(String fichero){
	Toolkit toolkit=Toolkit.getDefaultToolkit();
	URL rl = getClass().getResource(fichero);
	Image image=toolkit.getImage(rl);
	MediaTracker mediaTracker=new MediaTracker(this);
	setOpaque(false);
	mediaTracker.addImage(image,0);//aqui agrega la imagen
        // Waits for loading so that getWidth and getHeight return real sizes, not -1.
        try{ mediaTracker.waitForID(0); }
        catch (InterruptedException ie){
            System.err.println(ie);
            System.exit(1);	
        }
	text=image;
	imageY=text.getHeight(this);
	imageX=text.getWidth(this); 
    }

    /**
     * Runs only on the first paint, so size, scale and label centre are never recomputed after a
     * resize.
     */
    private void inicializaPaint(Graphics g){
        r=getBounds(); 
	x=r.getWidth();
	y=r.getHeight();
	primeraVez=false;
	FontMetrics fm=g.getFontMetrics();
	Rectangle2D espacioEtiq=fm.getStringBounds(etiqueta,g);
	//coloca en el centro la etiqueta 
	centroEtX=(x-espacioEtiq.getWidth())/2;
	// The label is centred horizontally; its baseline sits 3 pixels below the vertical middle.
	centroEtY=(y/2)+3;
	tr=new AffineTransform();
	double xp=x/imageX;
	double yp=y/imageY;
	tr.scale(xp,yp);
	//establece rp con el mismo tamano y la posicion 0 para saber donde se va a colocar el buffer
	rp=(Rectangle)r.clone();
	rp.setLocation(0,0); 
    }
    
    public void paint(Graphics g){
        Graphics2D g2=(Graphics2D)g; 
	if(primeraVez){
	    inicializaPaint(g);
        }
	if(isEnabled()){
	    g2.drawImage(text,tr,this);
        }
        else{
	    g2.drawImage(text,tr,this);
        } 
        // Children are painted after the image so they appear above it.
        super.paint(g2);//despues llamamos al metodo super para colocar los componentes
    }

}
