import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.JPanel;

/**
 * Panel that reveals a message one more character at a time in a FadeText, driven by its own
 * thread.
 */
public class PanelLetras extends JPanel implements Runnable,MouseListener{
    Image globo; //la que contendrà el globo 
    volatile boolean espera=true;//para ver si espera o se despiertas
    String fichero; //nombre del fichero 
    AffineTransform trans=new AffineTransform();
    int delay=100; 
    String mensaje2="",mensaje1="";
    Rectangle boundText;//tamano del area de texto
    int renglones=0;//cantidad de renglones que se imprimen en el globo 
    int textX=10,textY=20,indiceTexto=1;//valores de inicio del imprimido de las letras por globo
    int tamanoLinea; //espacio que abarca una linea en el display
    BufferedImage scrollImages; //buffer donde se dibujan la imagenes 
    FadeText mouseText;
    
    public PanelLetras(String imagen,int xsize,int ysize){
	fichero=imagen;
	setPreferredSize(new Dimension(xsize,ysize));
	
	boundText=new Rectangle(textX,textY,xsize,ysize); 
	// The text area starts at textX, textY, so it is that much smaller to stay inside the panel.
	mouseText=new FadeText(textX,textY,xsize-textX,ysize-textY);
	setOpaque(false);
	setLayout(null);
	add(mouseText);
	Toolkit toolkit=Toolkit.getDefaultToolkit();
	URL rl = getClass().getResource(fichero);
	globo=toolkit.getImage(rl);
	
	// Blocks until the image has loaded so its width and height are known for scaling. An
	// interrupt ends the process.
	MediaTracker mediaTracker=new MediaTracker(this);
	mediaTracker.addImage(globo,0);//aqui agrega la imagen
        try{ mediaTracker.waitForID(0); }
        catch (InterruptedException ie){
            System.err.println(ie);
            System.exit(1);
        }
	// Stretches the image to the panel. A 400 pixel wide image in a 200 pixel panel gives 0.5.
	double propX=(xsize+0.)/(globo.getWidth(this)+0.);
	double propY=(ysize+0.)/(globo.getHeight(this)+0.);
	trans.scale(propX,propY);
	mouseText.addMouseListener(this);
	new Thread(this).start();
    }
    
    public PanelLetras(int xsize,int ysize){
	this("imagenes/marco.png",xsize,ysize);
    }

    public void setBoundsTetx(Rectangle r){//define el ancho de area
    	boundText=r;
    }    

    public void pintaString(String text){
	mensaje2=text;
	despierta();
    }

    /**
     * Polls every delay milliseconds until despierta clears the flag, then sets it again for the
     * next message. A message given before the wait begins is not lost.
     */
    private void espera(){//hace esperar al thread 
	setEnabled(true);
	while(espera){
	    try{
		Thread.sleep(delay);	
	    }
	    catch(Exception e){
	    }
	}
	espera=true;
    }

    private void despierta(){//hace despertar al thread
	espera=false;
	setEnabled(false);	
    }
    
     public synchronized void paint(Graphics g){	
	 Graphics2D g2=(Graphics2D)g;	 	
	 // The frame image, scaled to the panel, goes behind the text.
	 g2.drawImage(globo,trans,this);
	 super.paint(g); 
     }
     public void run(){
	 try{
	     espera();
	     
	     while(true){
		 // Each tick shows one more character. After the whole message is shown, it resets to one
		 // character and waits for the next message.
		 if(indiceTexto<=mensaje2.length()){
		     mensaje1=mensaje2.substring(0,indiceTexto);
		     indiceTexto++;
		     mouseText.setText(mensaje1);
		     repaint(0);
		 }
		 else{
		     indiceTexto=1;	     
		     espera();
		 }
		 Thread.sleep(delay);
	     }
	 }
	 catch(Exception e){
	     e.printStackTrace();
	 }
     }
     
     public void mouseClicked(MouseEvent e){
	
    }
    
    public void mouseEntered(MouseEvent e){
    	 
    } 

    public void mouseExited(MouseEvent e){
    }

    public void mousePressed(MouseEvent e){
	// Holding the mouse makes the text appear eight times faster. Integer division rounds down, so
	// 100 becomes 12, and after release 96.
	delay/=8;	
    }

    public void mouseReleased(MouseEvent e){
	delay*=8;	
    }
}
