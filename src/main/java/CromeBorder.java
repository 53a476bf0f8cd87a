/*
 * Paints one image, loaded once and waited for with a MediaTracker, stretched along all four edges
 * of the component. The image is upright on the left and right edges and turned a quarter turn on
 * the top and bottom. getBorderInsets sizes every side from the image width.
 */
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.net.URL;

import javax.swing.JPanel;
import javax.swing.border.AbstractBorder;

/**
 * Borde que dibuja una imagen escalada en los cuatro lados del componente.
 */


public class CromeBorder extends AbstractBorder{
	double x,y;
	String fichero="imagenes/Barra/barrachica3.gif";
	Image image;
	AffineTransform transform;
	Rectangle r;

	public CromeBorder(){
		this(new JPanel());
	}

	//********************************************************************
	public CromeBorder(Component f){
		Toolkit toolkit=Toolkit.getDefaultToolkit();
		URL rl=this.getClass().getResource(fichero);
		image=toolkit.getImage(rl);
		MediaTracker mediaTracker = new MediaTracker(f);
		mediaTracker.addImage(image,0);
		try{
			// Blocks until the image has loaded so its size is known when painting; an interrupt
			// ends the JVM with status 1.
			mediaTracker.waitForID(0);
		}catch(InterruptedException e){
			System.err.println(e);
			System.exit(1);
    	}

	}
	//********************************************************************
	public Insets getBorderInsets(Component c){
		// Example: a 40-pixel-wide image gives 40/4 + 2 = 12, truncated to int, on every side.
		x=image.getWidth(c)*1.0/4.0+2.0;
		int x1=(int)x;
		return new Insets(x1,x1,x1,x1);
	}

	//********************************************************************
	public boolean isBorderOpaque(){
		return true;
	}

	 //********************************************************************
	public void paintBorder(Component c,Graphics g,int x,int y,int width,int height){
		double propY=(height+0.0)/(image.getHeight(c)+0.0);
		// The top and bottom strips are the image turned on its side, so its height is stretched
		// to the component width.
		double propX=(width+0.0)/(image.getHeight(c)+0.0);
		Graphics2D g2=(Graphics2D)g;
		transform=new AffineTransform();
		transform.scale(1.0,propY);
		g2.drawImage(image,transform,c);
		// The scale along x is 1, so this shift is in pixels and puts the second copy flush with
		// the right edge.
		transform.translate(width-image.getWidth(c),0.0);
		g2.drawImage(image,transform,c);
		transform=new AffineTransform();
		// Rotating by -90 degrees sends the image's width upward, so shifting down by that width
		// first keeps the top strip inside the component. The next block starts at height to draw
		// the bottom strip.
		transform.translate(0.0,image.getWidth(c));
		transform.rotate(-Math.PI/2.0);
		transform.scale(1.0,propX);
		g2.drawImage(image,transform,c);
		transform=new AffineTransform();
		transform.translate(0.0,height);
		transform.rotate(-Math.PI/2.0);
		transform.scale(1.0,propX);
		g2.drawImage(image,transform,c);
	}

}
