/*
 * Hosts a NumerosConsecutivos game in a white panel and keeps sending keyboard focus to that
 * game's calculadora member. construye builds the game and its listeners. It must run, either from
 * init or from the three-argument constructor, before start, because start dereferences juego.
 * Focus gained or lost on the applet or on its focus cycle root, and any show, hide, move or
 * resize of the applet, each request focus for calculadora. main skips the applet and shows a
 * Calculadora built from the first argument.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class NumerosConsecutivosApplet extends JApplet  {
    /**
     * Stays null after the no-argument constructor until init calls construye.
     */
    NumerosConsecutivos juego;
    public NumerosConsecutivosApplet(){
    }
    public NumerosConsecutivosApplet(int width,int heigth,String archInst){
	construye(width,heigth,archInst);	   
    } 

    /**
     * Creates the game first, because the listeners added below dereference juego when they fire.
     */
    public void construye(int xsize,int ysize,String instrucciones){
	juego=new NumerosConsecutivos(Color.white,xsize,ysize);
	// Walks up to the focus cycle root so that focus changes there also return focus to the
	// calculator. Outside any container there is no such ancestor, and this step is skipped.
	Container cont=this.getFocusCycleRootAncestor();
	while(cont!=null && !cont.isFocusCycleRoot()){
	    cont=cont.getFocusCycleRootAncestor();
	}
	if(cont!=null) cont.addFocusListener(new FocusListener(){
		public void focusGained(FocusEvent e){
		    System.out.println("focus cont");
		    juego.calculadora.requestFocusInWindow();
		}
		
		public void focusLost(FocusEvent e){
		    System.out.println("lost focus cont");
		    juego.calculadora.requestFocusInWindow();
		}		 
	    });
	addFocusListener(new FocusListener(){
		public void focusGained(FocusEvent e){
		    System.out.println("focus applet");
		    juego.calculadora.requestFocusInWindow();
		}
		
		public void focusLost(FocusEvent e){
		    System.out.println("lost focus applet");
		    juego.calculadora.requestFocusInWindow();
		}		 
	    });
	
	addComponentListener(new ComponentListener(){
		public void componentHidden(ComponentEvent e){
		    System.out.println("Hiden applet");
		    juego.calculadora.requestFocusInWindow();	 
		}
		public void componentMoved(ComponentEvent e){
		    juego.calculadora.requestFocusInWindow();
		}
		public void componentResized(ComponentEvent e){
		    juego.calculadora.requestFocusInWindow();
		}
		public void componentShown(ComponentEvent e){
		    System.out.println("focus applet");
		    juego.calculadora.requestFocusInWindow();
		}
	    }); 
	
	JPanel panel=new JPanel();
	panel.setBackground(Color.white);
	panel.add(juego);
        getContentPane().add(panel);
	juego.requestFocusInWindow();
	
    }

    public void init(){
	// Sizes the game to the applet's current size.
	int x= this.getSize().width;
	int y= this.getSize().height;
	String archi=getParameter("archivo"); 
	// Falls back to a fixed instructions path when the page gives no archivo parameter.
	if(archi==null){
	    archi="instrucciones/instrucciones.xml";
	}
	construye(x,y,archi);
    }

    public void start(){
	System.out.println("Start applet");
	juego.calculadora.requestFocusInWindow();
    }
    public void stop(){
	System.out.println("Stop applet");
    }
    public void destroy(){}
    
    public static void main(String args[]){
	int x=700;int y=150;
	JFrame frame = new JFrame();
	frame.addWindowListener(new WindowAdapter(){
		public void windowClosing(WindowEvent e){
		    System.exit(3);
		}
		
		public void windowClosed(WindowEvent e){
		    System.exit(3);
		}
	    }); 
        // The frame is 20 pixels wider and 30 taller than the 700 by 150 component, giving 720 by
        // 180.
        frame.setSize(x+20,y+30);
	Calculadora calc=new Calculadora(x,y,args[0]);
	JPanel panel=new JPanel();
	panel.setOpaque(true);
	panel.add(calc);
        frame.getContentPane().add(panel); //anade el componente a la ventana .. 		
	frame.setVisible(true);//hace visible a la ventana 
    }//main
}
