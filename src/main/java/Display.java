import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.net.URL;

import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Es el display de la calculadora. La diferencia entre éste y el texfield
 * normal es la imagen de fondo para mostrarlo
 */
public class Display extends JTextField{
		Image fondo;
		/**
		 * Set only once, so the size and scale from the first paint are reused afterwards.
		 */
		boolean primeraVez;
		AffineTransform trans;
		//***********************************************
		/**
		 * Referencia al nombre de la imagen que se usará
		 * @param fondo String
		 * @param width int
		 * @param high int
		 */
		public Display(String fondo,int width,int high){
			setPreferredSize(new Dimension(width,high));
			// The field is not opaque, so the image drawn in paint stays visible behind the text.
			setOpaque(false);
			this.fondo=getImage(fondo);
			primeraVez=true;
		}
		//***********************************************
		/**
		 * Aquí se usará la imagen por DEFAULT.
		 * @param width int
		 * @param high int
		 */
		public Display(int width,int high){
			this("imagenes/Display.gif",width,high);
		}
		//***********************************************
		/**
		 * Calcula el tamaño con se verá el 
		 * display y establece la imagen de fondo
		 * para dibujar sobre el display.
		 * @param g Graphics
		 */
		protected void calculaTamano(Graphics g){
			Rectangle r=getBounds();
			double x=r.getWidth(),y=r.getHeight();
			// The padding is 1/20 of the width on each side and 1/6 of the height at the bottom. A
			// 690 by 27 field gives 34 and 4.
			setBorder(new EmptyBorder(new Insets(0,(int)x/20,(int)y/6,(int)x/20)));
			primeraVez=false;
			double imageY=fondo.getHeight(this);
			double imageX=fondo.getWidth(this);
			double xp=x/imageX,yp=y/imageY;
			trans=new AffineTransform();
			// Stretches the image to the field's size, ignoring its own aspect ratio.
			trans.scale(xp,yp);
		}
		//***********************************************
		/**
		 * Obtiene una imagen a partir de un nombre.
		 * @param file String
		 * @return Image
		 */

		private Image getImage(String file){
			Toolkit toolkit=Toolkit.getDefaultToolkit();
			MediaTracker mediaTracker = new MediaTracker(this);
			URL rl=this.getClass().getResource(file);
			Image boton=toolkit.getImage(rl);
			mediaTracker.addImage(boton,0);
			try{
				// Blocks until the image has loaded; an interruption ends the process.
				mediaTracker.waitForID(0);
			}catch(InterruptedException e){
				System.err.println(e);
				System.exit(1);
			}
			return boton;
		}
		//***********************************************
		/**
		 * La primera vez calcula el tamaño y después
		 * lo reutiliza para dibujar la imagen de fondo.
		 * @param g Graphics
		 */
		public void paint(Graphics g){
			if(primeraVez) calculaTamano(g);
			Graphics2D g2=(Graphics2D)g;
			g2.drawImage(fondo,trans,this);
			// The image is drawn first so the text is painted on top of it.
			super.paint(g2);
		}
}
