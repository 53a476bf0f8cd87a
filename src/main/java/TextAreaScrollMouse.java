/*
 * Draws multi-line text into an off-screen ARGB image and lets the user drag that image to scroll
 * it inside the component. setText rebuilds the image from scratch: it wraps each line to the
 * width, grows the image as text nears its bottom, then trims the image to the text height and
 * scrolls to the last line. mousePressed records an anchor point. Each mouseDragged then shifts
 * the offset by the movement through trasladaDisplay, and paint draws display at that offset.
 */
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

public class TextAreaScrollMouse extends JComponent implements MouseMotionListener, MouseListener {
    
    Rectangle bounds;
    BufferedImage display;
    int posicionX, posicionY;
    int posX, posY;
    String texto=""; 
    Color color;

    public TextAreaScrollMouse(int x,int y,int width,int height){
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

    /**
     * Needs a non-zero component size, because BufferedImage rejects zero dimensions; the
     * constructor's setBounds provides one.
     */
    public void setText(String tex){
	posicionX=0;
	posicionY=0;
	texto=tex;
	display=new BufferedImage(getWidth(),getHeight(),BufferedImage.TYPE_INT_ARGB);
	// StringTokenizer merges consecutive newlines, so blank lines leave no vertical gap, and
	// neither do lines of only spaces once trimmed.
	StringTokenizer tok=new StringTokenizer(tex,"\n");
	//Aqui parte las lineas por palabras 
	Graphics2D g2=display.createGraphics();
	g2.setFont(new Font("SansSerif", Font.BOLD, 14));
	g2.setColor(color);
	FontMetrics fontM=g2.getFontMetrics();
	int lineSpace=fontM.getHeight();
	int posLetraX=10,posLetraY=10;
	while (tok.hasMoreTokens()){
	    String tmp=tok.nextToken().trim();
	    // Each pass draws a non-empty prefix of tmp and removes it, because tmp has no leading
	    // space; this guarantees the loop ends.
	    while(tmp.length()>0){
		String tmp1=tmp.trim();
		int widthTmp=fontM.stringWidth(tmp1);
		int indice2=tmp1.length();
		// Drops the last word until the line fits within the width minus a 15 pixel margin. For a
		// 200 pixel width, that limit is 185. A wider word is cut after its last letter that fits,
		// keeping at least one letter.
		while(widthTmp>(display.getWidth(this)-15) && tmp1.length()>1){
		    indice2=tmp1.lastIndexOf(" ");
		    if(indice2<0) indice2=tmp1.length()-1;
		    tmp1=(tmp1.substring(0,indice2)).trim();
		    widthTmp=fontM.stringWidth(tmp1);
		}
		g2.setFont(new Font("SansSerif", Font.BOLD, 14));
		g2.setColor(color);
		g2.drawString(tmp1,posLetraX,posLetraY);
		posLetraY+=lineSpace;
		tmp=tmp.substring(tmp1.length()).trim();
		// Grows the image after a line once the next baseline is within one line of the bottom.
		// With height 100 and spacing 17, the baselines run 10, 27, 44, 61, 78, 95; 95 reaches the
		// limit of 83, so the image doubles to 200.
		if((posLetraY)>=(display.getHeight()-(lineSpace))){
		    BufferedImage tmpBuff=new BufferedImage(display.getWidth(this),display.getHeight(this)*2,BufferedImage.TYPE_INT_ARGB);
		    Graphics2D g3=tmpBuff.createGraphics();
		    g3.drawImage(display,0,0,this);
		    display=tmpBuff;
		    g2.dispose();
		    g2=g3;
		}
	    }
	}
	// Trims the image to the last baseline, but not below the component height. Seven lines at
	// spacing 17 end at 129, so the image becomes 129 high; three lines end at 61, which gives
	// 100.
	if(display.getHeight(this)>posLetraY){
	    BufferedImage tmpBuff=null;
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
	// Shows the bottom of the text: a 129 pixel image in a 100 pixel component starts at offset
	// -29.
	if(display.getHeight(this)>getHeight()){
	    posicionY=getHeight()-display.getHeight(this);
	}
	else{
	    posicionX=0;
	}
	repaint(0);
    }
    
    public synchronized void paint(Graphics g){
	super.paint(g);
	g.drawImage(display,posicionX,posicionY,this);   
    }

    /**
     * Only stores the color; text already drawn keeps its old color until setText runs again.
     */
    public void setForeground(Color c){
	color=c;	
    }
    /**
     * Clamps the offset to between zero and the component size minus the image size.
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

    /**
     * Stores the press point so the first drag moves the image only by the distance from it.
     */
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
	    TextAreaScrollMouse scrollArea=new TextAreaScrollMouse(0,0,200,100);
	    scrollArea.setText("Hola, esperando a que estò ya quede para largarme pronto a mi casa si mayor retraxoz \n jkadfkjasdkjfhaksdj jkadhfkajs dkjhd fkjashd\ndashjdfajshdjahsgdìj hjasgdjhas hjasgd jhga sdhj\nkasjdhaksjdh kajsdhkajsdhkajs \nkasjdhaksjdh kajsdhkajsdhkajs \n"+"kasjdhaksjdh kajsdhkajsdhkajs \n"+"kasjdhaksjdh kajsdhkajsdhkajs \n");
	    innerPanel.setPreferredSize(new Dimension(500,500));
	    innerPanel.setBackground(Color.red); 
	    innerPanel.setLayout(null);
	    innerPanel.add(scrollArea);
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
    }
}
