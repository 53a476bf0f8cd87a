import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Draws wrapped text into an off-screen image that may be taller than the component, and lets the
 * user drag that image to scroll it.
 */
public class FadeText extends JComponent implements MouseMotionListener, MouseListener {
    
    Rectangle bounds;
    BufferedImage display;
    int posicionX, posicionY;
    int posX, posY;
    String texto=""; 
    Color color;

    public FadeText(int x,int y,int width,int height){
	setPreferredSize(new Dimension(width,height));
	bounds=new Rectangle(x,y,width,height);
	setBounds(bounds);
	display=new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
	posicionX=0;
	posicionY=0;
	color=new Color(149,3,178);
	addMouseListener(this);
	addMouseMotionListener(this);
	setCursor(new Cursor(Cursor.MOVE_CURSOR)); 
    }

    public String getText(){
	return texto;
    }

    public void setText(String tex){
	posicionX=0;
	posicionY=0;
	texto=tex;
	// The image starts at the component's current size, so the component must already have a
	// nonzero width and height here; BufferedImage rejects a zero size.
	display=new BufferedImage(getWidth(),getHeight(),BufferedImage.TYPE_INT_ARGB);
	// Only newlines split paragraphs; each paragraph is then wrapped at spaces below.
	StringTokenizer tok=new StringTokenizer(tex,"\n");
	//Aqui parte las lineas por palabras 
	Graphics2D g2=display.createGraphics();
	g2.setFont(new Font("SansSerif", Font.BOLD, 14));
	g2.setColor(color);
	FontMetrics fontM=g2.getFontMetrics();
	int lineSpace=fontM.getHeight();
	// Text starts 10 pixels from the left edge, with the first baseline 10 pixels from the top.
	int widthTmp,posLetraX=10,posLetraY=10; 
	String tmp;//string donde se almacenan las palabras 
	String tmp1;//String donde lo vamos a ir impriiendo
	int indice2;
	while (tok.hasMoreTokens()){
	    tmp=tok.nextToken().trim();
	    while(tmp.length()>0){
		tmp1=tmp.trim();
		widthTmp=fontM.stringWidth(tmp1);
		indice2=tmp1.length();//guarda el valor maximo de la palabra
		// Keeps a 15 pixel right margin and drops the last word until the line fits. With a 200
		// pixel image, lines may be at most 185 pixels wide. A word wider than that is cut at its
		// last letter that fits, keeping at least one letter.
		if(widthTmp>(display.getWidth(this)-15)){
		    while(widthTmp>(display.getWidth(this)-15) && tmp1.length()>1){//mientras la linea no quepa
			indice2=tmp1.lastIndexOf(" "); //ultimo espacio
			if(indice2<0) indice2=tmp1.length()-1;
			tmp1=(tmp1.substring(0,indice2)).trim();//se queda con lo que hay antes del ultimo espacio
			widthTmp=fontM.stringWidth(tmp1); 
		    }
		}
		g2.setFont(new Font("SansSerif", Font.BOLD, 14));
		g2.setColor(color);
		g2.drawString(tmp1,posLetraX,posLetraY);
		posLetraY+=lineSpace;
		// The rest of the paragraph resumes at the first character not drawn on this line.
		tmp=tmp.substring(tmp1.length()).trim();
		// When the next baseline would land within one line of the bottom, the image height
		// doubles, the old pixels are copied, and drawing moves to the new image's graphics.
		if((posLetraY)>=(display.getHeight()-(lineSpace))){//si el ancho y la altura ya no alcanza 
		    BufferedImage tmpBuff=new BufferedImage(display.getWidth(this),display.getHeight(this)*2,BufferedImage.TYPE_INT_ARGB); //guarda un buffer temporal
		    Graphics2D g3 = tmpBuff.createGraphics(); //graphics 2D
		    g3.drawImage(display,0,0,this); //dibuja el display 
		    display=tmpBuff; //lo iguala con elb uffer
		    g2.dispose();
		    g2=g3; 
		}
	    }
	}
	// Cuts the image down to the height actually used, but never below the component's height.
	if(display.getHeight(this)>posLetraY){
	    BufferedImage tmpBuff=null; //buffer temporal 
	    if(posLetraY<getHeight()){
		tmpBuff=new BufferedImage(display.getWidth(this),getHeight(),BufferedImage.TYPE_INT_ARGB);
	    }
	    else{
		tmpBuff=new BufferedImage(display.getWidth(this),posLetraY,BufferedImage.TYPE_INT_ARGB);
	    }
	    Graphics2D g3=tmpBuff.createGraphics(); 
	    g3.drawImage(display,0,0,this); 
	    display=tmpBuff; 
	    g2.dispose();
	    g2=g3; 
	} 
	g2.dispose();
	posicionX=0;
	// Taller text starts scrolled to its end, so posicionY is negative by the overflow. An image
	// of 160 in a component of 100 gives -60.
	if(display.getHeight(this)>getHeight()){ //si el display se hizo mas grande 
	    posicionY=getHeight()-display.getHeight(this);//cambia la posicion en la que se reinicia la pantalla 
	}
	else{
	    posicionX=0;
	}
	repaint(0);//despues lo muestra 
    }
    
    /**
     * Draws the image at the scroll offset, which is always zero or negative.
     */
    public synchronized void paint(Graphics g){
	super.paint(g);
	g.drawImage(display,posicionX,posicionY,this);   
    }

    /**
     * Only sets the colour for the next setText. Text already drawn keeps its colour, and super is
     * not called.
     */
    public void setForeground(Color c){
	color=c;	
    }
    /**
     * Moves the image by the drag delta, then clamps it so no gap shows. Each offset stays between
     * component size minus image size and zero.
     */
    private void trasladaDisplay(int x,int y){
	posicionX+=x;
	posicionY+=y;
	int limY=display.getHeight(this)+posicionY;
	int limX=display.getWidth(this)+posicionX;
	if(posicionY>0){
	    posicionY=0;
	}
	if(limY<getHeight()){
	    posicionY=getHeight()-display.getHeight(this);
	}
	if(posicionX>0){
	    posicionX=0;
	}
	if(limX<getWidth()){
	    posicionX=getWidth()-display.getWidth(this);
	}  
    }


    //manejo de eventos de mouselisterner
    public void mouseMoved(MouseEvent e){

    }

    public void mouseDragged(MouseEvent e){
	// The delta is measured from the last press or drag position, so mousePressed must record posX
	// and posY first.
	trasladaDisplay(e.getX()-posX,e.getY()-posY);
	posX=e.getX();
	posY=e.getY();
	repaint(0);
    }
    public void mouseClicked(MouseEvent e){

    }
    public void mouseEntered(MouseEvent e){
    }
    public void mouseExited(MouseEvent e){
    }

    public void mousePressed(MouseEvent e){
	posX=e.getX();
	posY=e.getY();	
    }
    public void mouseReleased(MouseEvent e){
    }


    public static void main(String v[]){
	try{
	    JFrame frame=new JFrame();
	    frame.setSize(500,500); 
	    JPanel outerPanel=new JPanel();
	    outerPanel.setBackground(Color.black);
	    JPanel innerPanel=new JPanel();
	    FadeText fadeText=new FadeText(0,0,200,100);
	    fadeText.setText("Hola, esperando a que estò ya quede para largarme pronto a mi casa si mayor retraxoz \n jkadfkjasdkjfhaksdj jkadhfkajs dkjhd fkjashd\ndashjdfajshdjahsgdìj hjasgdjhas hjasgd jhga sdhj\nkasjdhaksjdh kajsdhkajsdhkajs \nkasjdhaksjdh kajsdhkajsdhkajs \n"+"kasjdhaksjdh kajsdhkajsdhkajs \n"+"kasjdhaksjdh kajsdhkajsdhkajs \n");
	    innerPanel.setPreferredSize(new Dimension(500,500));
	    innerPanel.setBackground(Color.red); 
	    innerPanel.setLayout(null);
	    innerPanel.add(fadeText);
	    frame.addWindowListener(new WindowAdapter(){
		public void windowClosing(WindowEvent e){
		    System.exit(3);
		}
		public void windowClosed(WindowEvent e){
		    System.exit(3);
		}
	    }); 
	    outerPanel.add(innerPanel);
            frame.getContentPane().add(outerPanel); 
	    frame.setVisible(true);
	}catch(Exception e){e.printStackTrace();}
    }//main
}
