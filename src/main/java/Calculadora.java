/*
 * Runs the calculator either as an applet, where init reads the applet size and the archivo
 * parameter, or standalone, where main wraps an instance in a frame. Both paths end in construye,
 * which puts a CalculadoraE of the given size in a white panel and asks for keyboard focus.
 */
import java.awt.Color;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Calculadora extends JApplet {
  CalculadoraE calculadora;

  public Calculadora () {
  }

  public Calculadora (int width, int heigth, String archInst) {
    construye (width, heigth, archInst);
  }

  public void construye (int xsize, int ysize, String instrucciones) {

    // The listener reads the calculadora field only when the applet is shown or hidden, so the
    // assignment below is in place by then.
    addComponentListener (new ComponentListener () {
      public void componentHidden(ComponentEvent e) {
        calculadora.requestFocus ();
      }
      
      public void componentMoved(ComponentEvent e) {
      }
      
      public void componentResized(ComponentEvent e) {
      }
      
      public void componentShown(ComponentEvent e) {
        calculadora.requestFocus ();
      }
    });
    
    calculadora = new CalculadoraE (xsize, ysize,  null);

    JPanel tmp = new JPanel ();
    tmp.setBackground (Color.white);
    tmp.add (calculadora);
    getContentPane().add (tmp);
    calculadora.requestFocusInWindow ();
  }
   
  public void init () {
    int x  = getSize ().width;
    int y  = getSize ().height;
    String archi = getParameter ("archivo");
    // Without the parameter, the default instructions path is used.
    if (archi == null)
      archi = "instrucciones/instrucciones.xml";
    construye (x, y, archi);
  }

  public void start () {
  }
   
  public void stop () {
  }
  
  public void destroy () {
  }
  
  public static void main (String [] args) {
    int x = 700;
    int y = 150;
    JFrame marco = new JFrame ();
    marco.addWindowListener (new WindowAdapter () {
      public void windowClosing (WindowEvent e) {
        System.exit(3);
      }
      public void windowClosed (WindowEvent e) {
        System.exit(3);
      }
    });
    marco.setSize  (x+20, y + 30);
    // args[0] is required; with no arguments this throws before the frame is shown.
    Calculadora calc = new Calculadora (x, y, args [0]);

    JPanel tmpA = new JPanel ();
    tmpA.setOpaque (true);
    tmpA.add (calc);
    marco.getContentPane().add (tmpA);
    marco.setVisible (true);
  }

}
